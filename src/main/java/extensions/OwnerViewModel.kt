package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import main.appViewModelFactory

/** The view model of the navigation graph that owns this screen, shared by the graph's screens. */
inline fun <reified VM : ViewModel> Fragment.ownerViewModel(): Lazy<VM> = viewModels(
    ownerProducer = { findNavController().getBackStackEntry(findNavController().currentDestination!!.parent!!.id) },
    factoryProducer = { appViewModelFactory(requireContext()) },
)
