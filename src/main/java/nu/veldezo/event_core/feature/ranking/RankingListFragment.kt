/*
 * Shows a race's rankings from one RankingResultsViewModel. A horizontal chip list is rebuilt from
 * rankings and selectedRankingId, and a results list is fed by rankingItemsLive. Tapping a chip
 * stores and selects that ranking, and tapping a result opens its participant. Scrolling past
 * either end of the results loads the next or previous page through tokens and jobs kept on the
 * view model. On first creation the race named by the raceId argument is loaded and the races are
 * refreshed.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.viewmodel.HorizontalRankingAdapter
import app.ranking.viewmodel.RankingClickListener
import app.ranking.viewmodel.RankingHeaderObserver
import app.ranking.viewmodel.RankingListBinder
import app.ranking.viewmodel.RankingPageLoader
import app.ranking.viewmodel.RankingRaceLoader
import app.ranking.viewmodel.RankingResultsViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.navigateToParticipant
import extensions.viewBinding
import kotlinx.coroutines.launch
import model.RankingItem
import preferences.AppPreferences
import util.lazyHelper

/**
 * The rankings of a race: its header, a chip per ranking and the selected ranking's participants,
 * page by page.
 */
@AndroidEntryPoint
class RankingListFragment : Hilt_RankingListFragment() {

    val binding by viewBinding(RankingListBinder)
    val viewModel by viewModels<RankingResultsViewModel>()
    val navController by lazyHelper()
    /**
     * Both adapters are built with the fragment, so they outlive each view; a result row opens its
     * participant by id.
     */
    val rankingAdapter = RankingResultsAdapter { navigateToParticipant(navController, it.id) }
    /**
     * A chip tap stores the ranking id in AppPreferences before selecting it in the view model.
     */
    private val chipAdapter = HorizontalRankingAdapter { ranking ->
        AppPreferences.selectedRankingId = ranking.id
        viewModel.selectRanking(ranking.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rankingsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rankingsRecycler.adapter = chipAdapter
        binding.resultsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsRecycler.adapter = rankingAdapter
        // Each button gets its position in this list as the number passed to RankingClickListener,
        // from race 0 through my-entry 5, so reordering the list changes the number each button is
        // given.
        listOf(
            binding.raceButton, binding.filterButton, binding.searchButton, binding.infoButton,
            binding.scrollToTopButton, binding.myEntryButton,
        ).forEachIndexed { action, button -> button.setOnClickListener(RankingClickListener(this, action)) }

        viewModel.race.observe(viewLifecycleOwner, RankingHeaderObserver(this, 0))
        viewModel.selectedRanking.observe(viewLifecycleOwner, RankingHeaderObserver(this, 1))
        // The list is diffed off the main thread: the scroll to the linked participant waits for it.
        viewModel.rankingItemsLive.observe(viewLifecycleOwner) { rankingAdapter.submitList(it) { scrollToLinkedParticipant() } }
        // Chips are rebuilt when either the rankings or the selected id changes, because each chip
        // carries whether it is the selected one.
        viewModel.rankings.observe(viewLifecycleOwner) { submitChips() }
        viewModel.selectedRankingId.observe(viewLifecycleOwner) { submitChips() }
        viewModel.scrollToLinkedParticipant.observe(viewLifecycleOwner) { scrollToLinkedParticipant() }
        // The my-entry button reads the highlighted participant, which is only kept while observed.
        viewModel.highlightedParticipant.observe(viewLifecycleOwner) {}
        // The end of the list loads the next page, its top the previous one.
        binding.resultsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val next = viewModel.nextPageToken
                val previous = viewModel.previousPageToken
                // Each direction loads only when its token exists, the list is at that end and
                // that direction's last job has finished; a next-page job that is still running
                // does not block a previous-page load.
                if (dy > 0 && next != null && !recyclerView.canScrollVertically(1) && viewModel.nextPageJob?.isActive != true) {
                    // The jobs are kept on the view model, so a load still running when the view
                    // is recreated still blocks a second one.
                    viewModel.nextPageJob = viewModel.viewModelScope.launch { RankingPageLoader(viewModel, next, 0)() }
                } else if (dy < 0 && previous != null && !recyclerView.canScrollVertically(-1) && viewModel.previousPageJob?.isActive != true) {
                    viewModel.previousPageJob = viewModel.viewModelScope.launch { RankingPageLoader(viewModel, previous, 1)() }
                }
            }

            // A drag at the top moves nothing, so onScrolled is not called: the drag asks for the previous page.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Anywhere but the top the fake dy = -1 does nothing, since
                // canScrollVertically(-1) is true there.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onScrolled(recyclerView, 0, -1)
            }
        })

        // Runs on first creation only; after a configuration change the view model already holds
        // the race. Missing arguments or a missing raceId both give -1.
        if (savedInstanceState == null) {
            val raceId = arguments?.getLong("raceId", -1L) ?: -1L
            // The two launches run independently, with no order between the race load and the
            // refresh.
            viewModel.viewModelScope.launch { RankingRaceLoader(viewModel, raceId, 0)() }
            viewModel.viewModelScope.launch { viewModel.raceRepository.refreshRaces() }
        }
    }

    private fun scrollToLinkedParticipant() {
        val linked = viewModel.highlightedParticipant.value
        val position = rankingAdapter.currentList.indexOfFirst { it.id == linked?.id }
        // position is -1 when the linked participant is not among the loaded rows; the flag then
        // stays true, so a later page that holds the participant still scrolls there.
        if (viewModel.scrollToLinkedParticipant.value == true && position >= 0) {
            // Cleared before scrolling, so later list updates do not jump back to the participant.
            viewModel.scrollToLinkedParticipant.value = false
            binding.resultsRecycler.scrollToPosition(position)
        }
    }

    private fun submitChips() {
        val selected = viewModel.selectedRankingId.value
        // Null rankings give no chips; rankings 10, 11 and 12 with 11 selected mark only chip 11
        // as selected.
        chipAdapter.submitList(viewModel.rankings.value.orEmpty().map { RankingItem(it, it.id == selected) })
    }
}
