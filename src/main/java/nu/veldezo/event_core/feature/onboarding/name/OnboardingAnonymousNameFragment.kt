package nu.veldezo.event_core.feature.onboarding.name

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigation.Navigator
import onboarding.nav.OnboardingNameArgs
import reflection.PropertyRef

/** The anonymous-name onboarding screen: its navigator and arguments, which OnboardingNavigationAction reads. */
class OnboardingAnonymousNameFragment : Fragment() {
    @JvmField
    val navigator: Lazy<Navigator> = lazy { Navigator(findNavController()) }

    @JvmField
    val args: Lazy<OnboardingNameArgs> = navArgs()

    companion object {
        // The screen keeps no property delegate that needs its reference.
        @JvmField
        val delegatedProperties = emptyArray<PropertyRef>()
    }
}
