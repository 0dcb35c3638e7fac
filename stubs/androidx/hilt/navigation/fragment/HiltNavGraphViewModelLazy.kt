// Stand-in for androidx.hilt:hilt-navigation-fragment's hiltNavGraphViewModels (not served on
// Maven Central): the view model lives in the nav graph's NavBackStackEntry, built by the app's
// view-model factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels
import main.appViewModelFactory

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { appViewModelFactory(requireContext()) }
