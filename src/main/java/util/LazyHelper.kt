package util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A fragment's NavController, looked up on first use. */
fun Fragment.lazyHelper() = lazy { NavHostFragment.findNavController(this) }
