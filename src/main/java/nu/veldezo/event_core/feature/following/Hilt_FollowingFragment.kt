/*
 * Passes fragment_following to the Fragment constructor, which inflates it, and builds the view
 * model factory from requireContext(), so it works only while attached.
 */
package nu.veldezo.event_core.feature.following

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_FollowingFragment : Fragment(R.layout.fragment_following) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
