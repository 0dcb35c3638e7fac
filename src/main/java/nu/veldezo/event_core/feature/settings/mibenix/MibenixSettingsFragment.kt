/*
 * Shows a settings list fed from a coroutine flow. After the view is created, a coroutine tied to
 * the view's lifecycle collects the view model's state. Each state's items are pushed into a
 * lazily created adapter. The adapter's item actions are routed to a handler built around this
 * fragment. Insets are applied separately to the root view and to the recycler view.
 */
package nu.veldezo.event_core.feature.settings.mibenix

import actions.ClickAction
import adapters.FanhubSettingAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import common.WindowInsetsHandler
import app.settings.SettingsViewModel
import insets.InsetsPaddingListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import profilesetup.ProfileSetupActionHandler
import nu.veldezo.event_core.databinding.FragmentSettingsMibenixBinding
import release.ViewBindingRelease
import util.DensityUtils

class MibenixSettingsFragment() : Hilt_MibenixSettingsFragment() {

    val binding: FragmentSettingsMibenixBinding by DensityUtils.viewBinding(this, FragmentSettingsMibenixBinding::bind, ViewBindingRelease(10))
    val viewModel: SettingsViewModel by viewModels()
    val navController = NavigationHelper.lazyNavController(this)
    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter.
     */
    val adapter by lazy { FanhubSettingAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, WindowInsetsHandler(7, this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, InsetsPaddingListener(23))
        binding.backButton.setOnClickListener(ClickAction(5, this))
        binding.recyclerView.adapter = adapter
        adapter.onAction = ProfileSetupActionHandler(14, this)
        // The scope belongs to the view lifecycle, so collection is cancelled when the view is
        // destroyed. collectLatest cancels a submission still running when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                adapter.submitData(item = state.items)
            }
        }
    }
}
