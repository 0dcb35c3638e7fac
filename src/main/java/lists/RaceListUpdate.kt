/*
 * Scrolls the race list to the first selected race, one past its index because of the leading
 * chip; with none selected, indexOfFirst gives -1, so it scrolls to 0, the all-participants chip.
 */
package lists

import model.SelectableRace
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/**
 * Runs once new race chips are shown: brings the selected chip into view ([races] follow the leading
 * all-participants chip). The list is diffed off the main thread, so the screen's view may be gone by then.
 */
class RaceListUpdate(val kind: Int, val races: List<SelectableRace>, val fragment: FindParticipantsFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val selected = races.indexOfFirst { it.selected }
        fragment.binding.raceRecycler.scrollToPosition(selected + 1)
    }
}
