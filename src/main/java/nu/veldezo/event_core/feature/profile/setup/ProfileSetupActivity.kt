/*
 * Keeps the nav host and a ProfileSetupViewModel in step both ways: each destination change writes
 * that step's index, and each index change navigates, popping back when the step is already on the
 * stack. The view model is taken from the graph's back stack entry, the same store that
 * hiltNavGraphViewModels(profile_setup_graph) reads in the step fragments, so they all share one
 * instance.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.MainActivity
import main.appViewModelFactory
import preferences.UserPreferences
import profilesetup.ProfileSetupViewModel
import session.UserSession

/**
 * Hosts the profile setup's steps (res/xml/profile_setup_graph.xml) and follows the setup's view
 * model, which lives in the graph: its page index picks the step shown, its navigate event (a
 * signed-in user's finish) opens the app, its finish event (a guest's) ends the setup.
 */
class ProfileSetupActivity : AppCompatActivity(R.layout.activity_profile_setup) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(this)

    /** The steps in order; only a signed-in user has a profile to share at the end. */
    private val steps by lazy {
        // listOfNotNull drops the share step for a guest: a signed-in user gets seven steps
        // (lastIndex 6), a guest six (lastIndex 5, with GPS last). The lazy list fixes the sign-in
        // state at its first read.
        listOfNotNull(
            R.id.profileSetupRoleFragment,
            R.id.profileSetupStartNumberFragment,
            R.id.profileSetupPrivacyFragment,
            R.id.profileSetupNotificationsFragment,
            R.id.profileSetupLiveTrackingFragment,
            R.id.profileSetupGpsFragment,
            R.id.profileSetupShareProfileFragment.takeIf { UserSession.isLoggedIn() },
        )
    }

    /**
     * Set in onCreate; reading isFinalStep before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileSetupViewModel

    /** Whether the step shown is the last one. */
    val isFinalStep: Boolean get() = (viewModel.pageIndex.value ?: 0) == steps.lastIndex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which inflates the constructor's layout and with it the
        // NavHostFragment; the cast fails if that container holds any other fragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.profile_setup_nav_host) as NavHostFragment).navController
        // getBackStackEntry throws if profile_setup_graph is not on the back stack.
        viewModel = ViewModelProvider(navController.getBackStackEntry(R.id.profile_setup_graph), appViewModelFactory(this))[ProfileSetupViewModel::class.java]

        // Going back keeps the index on the step shown.
        navController.addOnDestinationChangedListener { _, destination, _ -> viewModel.setPageIndex(steps.indexOf(destination.id)) }
        // index must lie in 0..steps.lastIndex, or steps[index] throws.
        viewModel.pageIndexLive.observe(this) { index ->
            val step = steps[index]
            // Nothing happens if the step is already shown; popBackStack(step, false) returns to
            // the step when it is deeper in the stack (index 5 to 2 pops back to privacy); only
            // otherwise does the activity navigate to it.
            if (navController.currentDestination?.id != step && !navController.popBackStack(step, false)) {
                val args = when (step) {
                    R.id.profileSetupShareProfileFragment -> bundleOf("isPrivate" to UserPreferences.isProfilePrivate())
                    // True only when GPS ends the list: index 5 equals lastIndex 5 for a guest,
                    // but not lastIndex 6 for a signed-in user.
                    R.id.profileSetupGpsFragment -> bundleOf("extra_is_last_page" to (index == steps.lastIndex))
                    else -> null
                }
                navController.navigate(step, args)
            }
        }
        viewModel.navigateEventFlow.observe(this) {
            // The setup finishes after starting MainActivity, so Back does not return to it.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        viewModel.finishEventFlow.observe(this) { finish() }
    }
}
