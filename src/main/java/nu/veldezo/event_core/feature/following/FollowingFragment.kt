/*
 * Shows the followed participants. onViewCreated attaches the adapter, one FollowingInsetsListener
 * that serves both insets and pull-to-refresh, and three observers on the view model. The loading
 * state, the filtered list and whether that list is empty each reach the screen through a
 * FollowingAction with its own number.
 */
package nu.veldezo.event_core.feature.following

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import app.following.FollowingAction
import app.following.FollowingBinder
import app.following.FollowingInsetsListener
import app.following.FollowingViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navigation.NavigationHelper
import participants.find.FunctionObserver

/** The participants the user follows: pull to refresh, an empty state, a tap opens the participant. */
@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {

    val binding by viewBinding(FollowingBinder.BINDER::invoke)
    val viewModel by viewModels<FollowingViewModel>()
    val navController by NavigationHelper.lazyNavController(this)
    /**
     * Created with the fragment rather than with its view, so its items outlast a destroyed view,
     * and each onViewCreated attaches it to the new recycler.
     */
    val adapter = FollowingAdapter(FollowingAction(this, 5))
    val listState = ListState()

    /** The followed participants load once, when the screen is first created (a pull reloads them). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change savedInstanceState is non-null and the ViewModel from
        // viewModels is kept, so the load is not started again.
        if (savedInstanceState == null) FollowingInsetsListener(this).onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = FollowingInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, listener)
        binding.swipeRefresh.setOnRefreshListener(listener)
        binding.recycler.adapter = adapter
        binding.close.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not doubled when onViewCreated runs again.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(FollowingAction(this, 0), 0))
        viewModel.filteredParticipants.observe(viewLifecycleOwner, FunctionObserver(FollowingAction(this, 3), 3))
        viewModel.filteredParticipants.map { it.isEmpty() }.observe(viewLifecycleOwner, FunctionObserver(FollowingAction(this, 4), 4))
    }

    /** What the list holds, for the screen's own use. */
    class ListState(var itemCount: Int = 0)
}
