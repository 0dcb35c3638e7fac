/*
 * Runs one of two suspending tasks for a race, chosen by mode. Mode 0 prepares the view model,
 * loads the race's rankings and falls back to the stored rows when the fetch gives no data. It
 * then picks a ranking and saves it, and it resets the list when there are no rankings. Any other
 * mode waits for the race and records an analytics event with its name.
 */
package app.ranking.viewmodel

import analytics.EventProperties
import preferences.AppPreferences
import tracking.TrackingEvent
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

class RankingRaceLoader(val viewModel: RankingResultsViewModel, val raceId: Long,
                        val mode: Int) {

    suspend operator fun invoke() {
        when (mode) {

            // Load the rankings of the race and select one
            0 -> {
                val rankingRepository = viewModel.rankingRepository
                viewModel.prepareRankingsLoad()

                // Fall back to the stored rankings when the request gives no data
                val rankings = rankingRepository.fetchRankings(raceId).dataOrNull()
                    ?: rankingRepository.rankingsDao.getRankingsForRace(raceId)
                viewModel.rankings.value = rankings

                // Keep the saved ranking only when the race still has it
                val savedRankingId = AppPreferences.selectedRankingId
                // Example: saved id 7 and rankings with ids 3 and 5 give null, so the argument or
                // id 3 is used.
                val availableRankingId =
                    if (rankings.any { savedRankingId != null && it.id == savedRankingId }) savedRankingId else null
                // The order is the navigation argument, then the saved ranking, then the first
                // ranking. The result is null when there is no argument and the list is empty.
                val rankingId = viewModel.rankingIdArg ?: availableRankingId ?: rankings.firstOrNull()?.id

                val selectedRankingId = viewModel.selectedRankingId
                // The preference and the selection change only when the chosen id differs from the
                // current one, so the same ranking is not selected again.
                if (rankingId != selectedRankingId.value) {
                    AppPreferences.selectedRankingId = rankingId
                    viewModel.selectRanking(rankingId)
                }
                if (rankings.isEmpty()) {
                    viewModel.updateRankingItems(null, prepend = false, reset = true)
                    viewModel.handleEmptyRankings()
                }
            }
            // Track the loaded race
            else -> {
                val raceRepository = viewModel.raceRepository
                // first() suspends until the race LiveData emits, and a null race records nothing.
                val race = raceRepository.observeRace(raceId).asFlow().first()
                if (race != null) {
                    val tracker = viewModel.tracker
                    val raceTitle = race.name
                    tracker.analytics.track(TrackingEvent("rankings_click_race", EventProperties(raceTitle, 5, raceId)))
                }
            }
        }
    }

}
