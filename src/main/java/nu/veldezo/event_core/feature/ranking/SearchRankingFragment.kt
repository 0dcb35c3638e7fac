/*
 * Runs one ranking's participant search: the first page loads on first open and on
 * pull-to-refresh, each non-blank query starts a search, and scrolling to the bottom fetches the
 * next page. Loads run in the view model's scope, and results return only through its uiState,
 * which is collected while the view is started. A race observer switches the rows between start
 * numbers and positions and rebinds all of them when the race changes.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.viewmodel.SearchRankingFragmentCallback
import app.ranking.viewmodel.SearchRankingsBindingFunction
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch
import main.App
import ranking.viewmodel.RankingRefreshCoroutine
import ranking.viewmodel.SearchRankingViewModel
import ui.TopSmoothScroller
import util.lazyHelper

/** Searches the participants of a ranking: the first page on open, matches page by page. */
@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment() {

    private val bindingDelegate by viewBinding(SearchRankingsBindingFunction.BINDER)
    private val viewModelDelegate by viewModels<SearchRankingViewModel>()
    val navigator by lazyHelper()
    val adapter = RankingResultsAdapter(SearchRankingFragmentCallback(0, this))

    fun binding() = bindingDelegate

    fun viewModel() = viewModelDelegate

    /**
     * Falls back to -1 when the fragment has no arguments or they lack rankingId; every search and
     * reload then runs with -1.
     */
    private val rankingId get() = arguments?.getLong("rankingId", -1L) ?: -1L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding()
        val viewModel = viewModel()
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.back.setOnClickListener { navigator.navigateUp() }
        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.layoutManager?.startSmoothScroll(TopSmoothScroller(requireContext(), 1).apply { targetPosition = 0 })
        }
        // Pull-to-refresh runs the same reload as the first open.
        binding.swipeRefresh.setOnRefreshListener { reload() }
        // The rows show positions once the race has started, as the ranking list's do.
        (requireActivity().application as App).singletonComponent.raceRepository.get().observeRace(viewModel.raceId)
            .observe(viewLifecycleOwner) { race -> race?.let { adapter.raceState = it.state; adapter.notifyItemRangeChanged(0, adapter.itemCount) } }
        val onQuery = SearchRankingFragmentCallback(1, this)
        binding.searchBar.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            onQuery(query)
            // Only the newest search may land: the one before is stopped, a cleared field's too before its reload.
            viewModel.pendingFilter?.cancel()
            // isBlank treats a field holding only spaces as cleared, so it reloads the first page;
            // only a search job is kept in pendingFilter, never the reload.
            if (query.isBlank()) reload() else viewModel.pendingFilter = viewModel.viewModelScope.launch { viewModel.searchRankings(rankingId, query) }
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val token = viewModel.nextPageToken
                // All four must hold: moving down, a next-page token, no room left to scroll down,
                // and no page already loading; the token is read first, so the load uses the one
                // checked.
                if (dy > 0 && token != null && !recyclerView.canScrollVertically(1) && !viewModel.isLoadingMore.value) {
                    viewModel.viewModelScope.launch { viewModel.loadRankingsPage(token) }
                }
            }
        })

        val onRefreshing = SearchRankingFragmentCallback(2, this)
        val onParticipants = SearchRankingFragmentCallback(3, this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // state is applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    onRefreshing(state.isRefreshing)
                    onParticipants(state.participants)
                }
            }
        }
        // Only a first creation loads; a view restored from saved state shows what uiState still
        // holds.
        if (savedInstanceState == null) reload()
    }

    private fun reload() {
        val viewModel = viewModel()
        // Launched in viewModelScope, so the reload keeps running when this view is destroyed and
        // ends only when the view model is cleared.
        viewModel.viewModelScope.launch { RankingRefreshCoroutine(0, viewModel, rankingId).run() }
    }
}
