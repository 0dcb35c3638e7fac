/*
 * Passes fragment_image_overlay to the Fragment constructor, which inflates it, and builds the
 * view model factory from requireContext(), so only while attached.
 */
package nu.veldezo.event_core.feature.image_overlay

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_ImageOverlayFragment : Fragment(R.layout.fragment_image_overlay) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
