/*
 * Builds the ranking list's outgoing navigation requests: each function pairs one action id from R
 * with a fresh Bundle of Long arguments, and the destination reads them back under the same key
 * strings.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.londonlandmarkshalf.R

/** The ranking list's navigation actions with their arguments. */
object RankingListFragmentDirections {
    /**
     * One private class serves every action, since NavDirections needs only the id and the bundle.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionRankingListToRaceBottomSheet(raceId: Long): NavDirections =
        Action(R.id.action_ranking_list_to_raceBottomSheet, Bundle().apply { putLong("raceId", raceId) })

    fun actionRankingListToRankingCategories(rankingId: Long): NavDirections =
        Action(R.id.action_ranking_list_to_rankingCategories, Bundle().apply { putLong("rankingId", rankingId) })

    fun actionRankingListToRankingSearch(raceId: Long, rankingId: Long): NavDirections =
        Action(R.id.action_ranking_list_to_rankingSearch, Bundle().apply {
            putLong("raceId", raceId)
            putLong("rankingId", rankingId)
        })
}
