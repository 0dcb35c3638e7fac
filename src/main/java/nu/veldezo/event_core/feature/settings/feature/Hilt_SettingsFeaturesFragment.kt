/*
 * Gives the fragment its settings-features layout and makes viewModels() without an explicit
 * factory use the app-wide factory, built anew on each read.
 */
package nu.veldezo.event_core.feature.settings.feature

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_SettingsFeaturesFragment : Fragment(R.layout.fragment_settings_features) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
