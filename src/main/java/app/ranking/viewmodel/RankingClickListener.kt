/*
 * Turns clicks on the ranking list screen into navigation, analytics events and scrolling, with
 * the branch fixed by the integer action given when the listener is built. Most branches read the
 * current race, the selected ranking or the highlighted participant from the fragment's view model
 * and pass their ids to the generated navigation directions. When an id is not known yet, -1 is
 * passed instead. The linked participant branch either raises a scroll flag on the view model or
 * starts a page load in the view model's scope.
 */
package app.ranking.viewmodel

import analytics.EventProperties
import android.view.View
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.londonlandmarkshalf.R
import extensions.navigateSafely
import kotlinx.coroutines.launch
import navigation.navigateToAction
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragmentDirections
import preferences.AppPreferences
import tracking.TrackingEvent
import ui.TopSmoothScroller

class RankingClickListener(val fragment: RankingListFragment, val action: Int): View.OnClickListener {

    override fun onClick(v: View) {

        // The clicked view is not used, so one listener class serves several buttons, each given
        // its own action value.
        when(action) {
            // Navigate with the current race
            //
            0 -> {
                val navController = fragment.navController
                // A race that has not loaded yet gives -1L, which is still passed to the bottom
                // sheet as its argument.
                val raceId = fragment.viewModel.race.value?.id ?: -1L
                navController.navigateSafely(RankingListFragmentDirections.actionRankingListToRaceBottomSheet(raceId))
            }
            // Ranking filter
            //
            1 -> {
                fragment.viewModel.tracker.analytics.track(TrackingEvent("rankings_click_filter", EventProperties(null, 3)))
                val navController = fragment.navController
                // The ranking id comes from the stored preference here, while the search branch
                // reads the view model's selectedRanking instead.
                val rankingId = AppPreferences.selectedRankingId ?: -1L
                navController.navigateSafely(RankingListFragmentDirections.actionRankingListToRankingCategories(rankingId))

            }
            // Ranking search
            //
            2 -> {
                fragment.viewModel.tracker.analytics.track(TrackingEvent("rankings_click_search", EventProperties(null, 3)))
                val navController = fragment.navController
                val raceId = fragment.viewModel.race.value?.id ?: -1L
                val rankingId = fragment.viewModel.selectedRanking.value?.id ?: -1L
                navController.navigateSafely(RankingListFragmentDirections.actionRankingListToRankingSearch(raceId, rankingId))
            }
            // Ranking info
            3 -> {
                fragment.viewModel.tracker.analytics.track(TrackingEvent("rankings_click_info", EventProperties(null, 3)))

                navigateToAction(
                    R.id.action_ranking_list_to_rankingInfoBottomSheetFragment,
                    fragment.navController
                )
            }
            // Scroll to top
            4 -> {
                // requireContext throws when the fragment is not attached.
                val context = fragment.requireContext()
                val smoothScroller = TopSmoothScroller(context, 1).apply {
                    targetPosition = 0
                }
                // Nothing scrolls when the recycler has no layout manager.
                fragment.binding.resultsRecycler.layoutManager?.startSmoothScroll(smoothScroller)
            }
            // Linked participant
            else -> {
                fragment.viewModel.tracker.analytics.track(TrackingEvent("rankings_click_profile", EventProperties(null, 3)))
                val vm = fragment.viewModel
                // A missing list counts as empty, so the participant is never found in it and the
                // code goes on to the URL load.
                val rankings = vm.rankingItemsLive.value ?: emptyList()
                val profile = vm.highlightedParticipant.value
                // Scroll to the participant when it is already loaded, otherwise load its page
                if (profile != null && rankings.any { it.id == profile.id }) {
                    // This only sets the flag, and returning here skips the page load below.
                    vm.scrollToLinkedParticipant.value = true
                    return
                }
                val url = vm.linkedParticipantUrl
                // With no URL and no loaded match, the click only records the analytics event.
                if (url != null) {
                    vm.viewModelScope.launch { vm.loadLinkedParticipantPage(url) }
                }
            }

        }
    }

}
