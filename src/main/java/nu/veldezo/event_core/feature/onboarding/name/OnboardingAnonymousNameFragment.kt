/*
 * Wires the anonymous-name screen's two buttons to OnboardingNavigationAction, which gets the
 * whole fragment and so reaches navigator and args through their public fields.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.londonlandmarkshalf.R
import navigation.Navigator
import onboarding.nav.OnboardingNameArgs
import onboarding.nav.OnboardingNavigationAction
import reflection.PropertyRef

/**
 * The anonymous-name onboarding screen: its navigator and arguments, which OnboardingNavigationAction
 * reads; its buttons go to the profile (kind 0) or on without one (kind 1).
 */
class OnboardingAnonymousNameFragment : Fragment(R.layout.fragment_onboarding_anonymous_name) {
    @JvmField
    val navigator: Lazy<Navigator> = lazy { Navigator(findNavController()) }

    /**
     * navArgs() parses the fragment's arguments bundle on the first read of the Lazy.
     */
    @JvmField
    val args: Lazy<OnboardingNameArgs> = navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a layout without profileButton or continueButton fail with a
        // NullPointerException when the view is created.
        view.findViewById<View>(R.id.profileButton)!!.setOnClickListener { OnboardingNavigationAction(this, 0).produce() }
        view.findViewById<View>(R.id.continueButton)!!.setOnClickListener { OnboardingNavigationAction(this, 1).produce() }
    }

    companion object {
        // The screen keeps no property delegate that needs its reference.
        @JvmField
        val delegatedProperties = emptyArray<PropertyRef>()
    }
}
