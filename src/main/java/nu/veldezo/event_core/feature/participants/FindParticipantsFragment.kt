/*
 * Drives the find-participants screen from one RaceViewModel: a horizontal recycler of race chips
 * and a vertical one of participants, each fed by an observer on the view model's LiveData.
 * Buttons, pulls and rows go to FindParticipantsClickListener and FindParticipantsCallback, each
 * built with this fragment and a number. The first creation, a pull, or reaching the end of the
 * list starts loading; the arrival of races or participants ends the refresh spinner.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch
import loaders.LoadBlock
import participants.find.FindParticipantsBinder
import participants.find.FindParticipantsCallback
import participants.find.FindParticipantsClickListener
import participants.find.FunctionObserver
import participants.find.ParticipantAdapter
import participants.find.RaceAdapter
import participants.find.RaceViewModel
import util.lazyHelper

/** The participants of the event, race by race, with a chip per race and the search behind a button. */
@AndroidEntryPoint
class FindParticipantsFragment : Hilt_FindParticipantsFragment() {

    val binding by viewBinding(FindParticipantsBinder::bind)
    val viewModel by viewModels<RaceViewModel>()
    val navController by lazyHelper()
    /**
     * Built with the fragment, not its view, so both adapters outlive each view and are set on the
     * new recyclers in onViewCreated.
     */
    val raceAdapter = RaceAdapter(FindParticipantsCallback(this, 5))
    val participantAdapter = ParticipantAdapter(this, FindParticipantsCallback(this, 1))

    /** Races and participants load once, when the screen is first created (a pull reloads them). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the view model keeps its data and savedInstanceState is
        // non-null, so no second load starts.
        if (savedInstanceState == null) viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.raceRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.raceRecycler.adapter = raceAdapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = participantAdapter
        binding.scrollToTopButton.setOnClickListener(FindParticipantsClickListener(this, 0))
        binding.back.setOnClickListener(FindParticipantsClickListener(this, 1))
        binding.search.setOnClickListener(FindParticipantsClickListener(this, 2))
        // One callback instance ends the spinner for both observers below.
        val onRefreshing = FindParticipantsCallback(this, 0)
        binding.swipeRefresh.setOnRefreshListener { FindParticipantsCallback(this, 4)(null) }

        viewModel.race.observe(viewLifecycleOwner, FunctionObserver(FindParticipantsCallback(this, 2), 2))
        viewModel.participantsView.observe(viewLifecycleOwner, FunctionObserver(FindParticipantsCallback(this, 3), 3))
        // A reload ends when the races or the participants arrive.
        viewModel.race.observe(viewLifecycleOwner) { onRefreshing(false) }
        // LiveData hands an already-set value to a new observer, so a recreated view also ends the
        // spinner at once.
        viewModel.participantsView.observe(viewLifecycleOwner) { onRefreshing(false) }
        // The end of the list loads the next page of the selected race.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val next = viewModel.pagination?.links?.next
                // Loads only on a downward scroll (dy > 0) that has reached the bottom, and only
                // when the last page gave a next link; dy = -15 at the bottom does nothing.
                if (dy > 0 && next != null && !recyclerView.canScrollVertically(1)) {
                    // Launched on the view model's scope, so the page load goes on even if the
                    // view is destroyed mid-request.
                    viewModel.viewModelScope.launch { LoadBlock(viewModel, viewModel.selectedRaceId.value, next, 0)(this) }
                }
            }
        })
    }
}
