package jf

import android.app.Activity
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

/** A shrunk navigation helper. */
object h_2 {
    /** Navigates through the activity's NavController. */
    fun P(activity: Activity, directions: NavDirections) = Navigation.findNavController(activity, android.R.id.content).navigate(directions)
}
