/*
 * Runs a participant search inside the ranking search's layout with its own
 * FindParticipantsViewModel: the search bar writes the query, each page the view model publishes
 * is appended to the adapter, and reaching the bottom asks the view model for more with the same
 * query. A row opens the participant screen through navigateToParticipant.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.viewmodel.SearchRankingsBindingFunction
import com.mylaps.eventapp.londonlandmarkshalf.R
import extensions.navigateToParticipant
import extensions.viewBinding
import main.appViewModelFactory
import nu.veldezo.event_core.data.model.Participant
import participants.find.FindParticipantsViewModel
import participants.find.ParticipantAdapter

/**
 * The participant search behind the find screen's search button (the ranking search's layout): the
 * typed text goes to [FindParticipantsViewModel.queryState], its matches show page by page, a row opens its participant.
 */
class SearchParticipantsFragment : Fragment(R.layout.search_rankings) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())

    val binding by viewBinding(SearchRankingsBindingFunction.BINDER)
    /**
     * viewModels() scopes this view model to this fragment, so its query and pages are not shared
     * with the find screen.
     */
    val viewModel by viewModels<FindParticipantsViewModel>()
    /**
     * Rows that are not a Participant are ignored on click.
     */
    val participantAdapter = ParticipantAdapter(this) { if (it is Participant) navigateToParticipant(findNavController(), it.id) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = participantAdapter
        binding.back.setOnClickListener { findNavController().navigateUp() }
        // Each edit writes the whole text, so typing "ann" sets "a", "an" and "ann" in turn.
        binding.searchBar.doAfterTextChanged { viewModel.queryState.value = it.toString() }
        // With each page the adapter is also told whether the view model holds a next link.
        viewModel.participantsView.observe(viewLifecycleOwner) { participantAdapter.appendPage(it, viewModel.pagination?.links?.next != null) }
        // The end of the list loads the query's next page.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && participantAdapter.hasMore && !recyclerView.canScrollVertically(1)) {
                    // A null query is sent as an empty string.
                    viewModel.search(viewModel.queryState.value.orEmpty(), false)
                }
            }
        })
    }
}
