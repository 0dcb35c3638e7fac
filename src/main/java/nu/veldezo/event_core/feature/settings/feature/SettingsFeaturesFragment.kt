/*
 * Shows the feature settings as a list. A single adapter, created with the fragment, is attached
 * to the recycler view. The view model's state is observed for the view's lifetime and passed to a
 * handler built around this fragment. Root insets and back-button clicks also go to helper objects
 * that receive this fragment.
 */
package nu.veldezo.event_core.feature.settings.feature

import actions.ClickAction
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import profilesetup.ProfileSetupActionHandler
import common.WindowInsetsHandler
import features.FeatureItemCallback
import features.SettingsFeaturesViewModel
import lists.SettingsItemAdapter
import navigation.NavigationHelper
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding
import participants.find.FunctionObserver
import util.DensityUtils

class SettingsFeaturesFragment() : Hilt_SettingsFeaturesFragment() {

    /**
     * The release lambda detaches the fragment-scoped adapter from the recycler view being torn
     * down.
     */
    val binding: FragmentSettingsFeaturesBinding by DensityUtils.viewBinding(this, FragmentSettingsFeaturesBinding::bind) { it.recyclerView.adapter = null }
    val viewModel: SettingsFeaturesViewModel by viewModels()
    val navController = NavigationHelper.lazyNavController(this)
    /**
     * Built once per fragment instance, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    val adapter = SettingsItemAdapter(FeatureItemCallback(0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, WindowInsetsHandler(21, this))
        binding.backButton.setOnClickListener(ClickAction(7, this))
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so no state
        // reaches a released binding.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(ProfileSetupActionHandler(28, this), 2))
    }
}
