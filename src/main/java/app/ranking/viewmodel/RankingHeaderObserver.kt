/*
 * Updates the ranking screen header from observed values: action 0 expects a Race and sets the
 * race name, state text and row state, while any other action expects a Ranking and sets its
 * official status and timing type. Null values are ignored, and a value of the wrong type makes
 * the cast throw.
 */
package app.ranking.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingHeaderObserver(val fragment: RankingListFragment, val action: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(action) {
            // Set the race and state
            //
            0 -> if (value != null) {
                // The value must be a Race here, or the cast throws ClassCastException.
                val race = value as Race
                val state = race.state
                val adapter = fragment.rankingAdapter
                adapter.raceState = state

                val size = adapter.currentList.size
                // Every row is marked changed with no payload, so every row binds again with the
                // new raceState.
                adapter.notifyItemRangeChanged(0, size, null)

                fragment.binding.raceName.text = race.name
                when(state) {
                    RaceState.BEFORE -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_before)
                    RaceState.DURING -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_during)
                    RaceState.AFTER -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_after)
                }
                // The official status is hidden before the race starts and shown during and after
                // it.
                fragment.binding.officialText.visibility = if(state == RaceState.BEFORE) View.GONE else View.VISIBLE
            }
            // Set the official status and timing type
            //
            else -> if (value != null) {
                // Status and timing type each supply a string resource id that is resolved through
                // the fragment.
                val ranking = value as Ranking
                fragment.binding.officialText.text = fragment.getString(ranking.status.textRes)
                fragment.binding.timingType.text = fragment.getString(ranking.timingType.textRes)
            }

        }

    }

}
