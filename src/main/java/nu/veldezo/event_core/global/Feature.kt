/*
 * Runtime feature switches held in one shared StateFlow set: setEnabled adds or removes through
 * update, so concurrent changes are not lost, and enabling twice leaves a single entry.
 */
package nu.veldezo.event_core.global

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The app's switchable features; UNKNOWN stands for a feature name this version does not know. */
enum class Feature {
    UNKNOWN,
    LIVE_TRACKING;

    fun isEnabled() = this in enabledFeatures.value

    fun setEnabled(enabled: Boolean) = enabledFeatures.update { if (enabled) it + this else it - this }

    companion object {
        /** The features that are on. */
        val enabledFeatures = MutableStateFlow<Set<Feature>>(emptySet())
    }
}
