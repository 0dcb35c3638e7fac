/*
 * Combines a per-screen ProfileSetupFlowViewModel, which holds the notification and GPS flags and
 * their combined state, with the ProfileSetupViewModel shared across the setup graph, which moves
 * between steps.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.data.local.SwitchLambda
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import profilesetup.ProfileSetupFlowViewModel
import profilesetup.ProfileSetupViewModel

/**
 * The GPS step: shows whether notifications and GPS are on (re-read on resume), bound from the flow
 * view model's state by SwitchLambda's last branch; skip (and the all-set button) goes on to the
 * next step, or finishes the setup on the last one.
 */
@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding by viewBinding(FragmentProfileSetupGpsBinding::bind)

    private val viewModel: ProfileSetupFlowViewModel by viewModels()
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built once per view; every combinedState value runs through it.
        val bindState = SwitchLambda(29, this)
        viewModel.combinedState.observe(viewLifecycleOwner) { bindState.invoke(it) }
        // Both outcomes go to the shared view model, which the hosting activity observes in order
        // to change step or close.
        binding.skipButton.setOnClickListener { if (viewModel.isLastPage) setupViewModel.finishSetup() else setupViewModel.nextScreen() }
    }

    override fun onResume() {
        // Both settings can change outside the app, so they are read again each time the screen
        // comes back to the front.
        super.onResume()
        val context = requireContext()
        viewModel.notificationsEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // The !! fails only if the system returns no LocationManager.
        viewModel.gpsEnabled.value = LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)!!)
    }
}
