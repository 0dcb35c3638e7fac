/*
 * Opens one destination of the app's navigation graph inside a fully set-up launcher activity
 * under Robolectric and wraps it in a Screen, which tests then query. openScreen must run first.
 * Screen reads the host's child fragments again on every call, so after any navigation, fragment
 * and texts follow the newest screen. waitUntil pumps the main looper through runUntil and fails
 * with "timed out" when the condition never holds.
 */
package screens

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.runUntil

/** A screen opened from the app's launcher activity, as a user's navigation would open it. */
class Screen(val activity: MainActivity, val nav: NavController, private val host: NavHostFragment) {
    /**
     * The last fragment in the host's child fragment manager is taken as the current screen; it is
     * looked up on every access, so it follows navigation.
     */
    val fragment: Fragment get() = host.childFragmentManager.fragments.last()

    /** Runs the main thread until [done] holds (network answers arrive on other threads). */
    fun waitUntil(done: () -> Boolean) = check(runUntil(done = done)) { "timed out" }

    /** The shown text views of [root] whose text is [text]. */
    fun texts(root: View = fragment.requireView()): List<TextView> = buildList {
        // Walks the tree depth-first. A hidden view and its whole subtree are skipped, and
        // TextView subclasses such as RadioButton and EditText are collected too.
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * Returns the first shown text view, in tree order, whose text equals the given text exactly,
     * or null when there is none.
     */
    fun text(text: String) = texts().firstOrNull { it.text.toString() == text }
}

fun openScreen(destination: Int, args: Bundle? = null): Screen {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // The screens are in a graph of their own: into it (its first screen), then to the screen.
    host.navController.navigate(R.id.screens_graph)
    // Navigating into the graph already lands on its first screen, so the settings destination
    // skips this second navigate.
    if (destination != R.id.mibenixSettingsFragment) host.navController.navigate(destination, args)
    // Runs the fragment transactions and posts queued on the main looper, so the screen's view
    // exists before it is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return Screen(activity, host.navController, host)
}
