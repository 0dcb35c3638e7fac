/*
 * Maps each emission of Feature.enabledFeatures to one FeatureToggle per entry except UNKNOWN, in
 * entry order, as LiveData that collects while observed.
 */
package features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import nu.veldezo.event_core.global.Feature

/** The features screen: every known feature with whether it is on, anew whenever one is switched. */
class SettingsFeaturesViewModel : ViewModel() {
    val state = Feature.enabledFeatures
        .map { enabled -> Feature.entries.filter { it != Feature.UNKNOWN }.map { FeatureToggle(it, it in enabled) } }
        .asLiveData()
}
