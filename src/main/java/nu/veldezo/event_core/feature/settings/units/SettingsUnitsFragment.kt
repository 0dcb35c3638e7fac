/*
 * Shows unit options as a list. The UnitOptions view model's state is observed for the view's
 * lifetime and dispatched through a function built around this fragment. A fragment-scoped adapter
 * is attached to the recycler. Root insets and the back button are handled by wrapper objects that
 * are given this fragment.
 */
package nu.veldezo.event_core.feature.settings.units

import actions.ClickAction
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import callbacks.UnitItemCallback
import lists.SettingsItemAdapter
import navigation.NavigationHelper
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding
import participants.find.FunctionObserver
import app.wrappers.ListenerWrapper
import app.wrappers.UnitOptions
import util.DensityUtils
import app.dispatch.DispatchFunction

class SettingsUnitsFragment() : Hilt_SettingsUnitsFragment() {

    val binding: FragmentSettingsUnitsBinding by DensityUtils.viewBinding(this, FragmentSettingsUnitsBinding::bind) { it.recycler.adapter = null }
    /**
     * Obtained with viewModels, so it is scoped to this fragment and survives configuration
     * changes, unlike the binding.
     */
    val viewModel: UnitOptions by viewModels()
    val navController = NavigationHelper.lazyNavController(this)
    /**
     * Created with the fragment, so view recreation reuses it; the binding's release takes it off
     * the destroyed list.
     */
    val adapter = SettingsItemAdapter(UnitItemCallback(8))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, ListenerWrapper(0, this))
        binding.back.setOnClickListener(ClickAction(9, this))
        binding.recycler.adapter = adapter
        // Tied to viewLifecycleOwner, so a recreated view registers a fresh observer while the old
        // one is removed with the old view. LiveData redelivers the latest state to the new
        // observer.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(DispatchFunction(5, this), 4))
    }
}
