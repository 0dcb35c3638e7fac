package nu.veldezo.event_core.feature.onboarding.create_profile

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R

/** Base class of the @AndroidEntryPoint fragment: its layout. */
abstract class Hilt_OnboardingCreateProfileFragment : Fragment(R.layout.fragment_onboarding_create_profile)
