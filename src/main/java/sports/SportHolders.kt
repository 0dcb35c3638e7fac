/*
 * Two single-method callbacks that receive a tapped sport, one for sport lists and one for chip
 * rows.
 */
package sports

import nu.veldezo.event_core.data.model.Sport

/** Receives a tapped sport from a sport list. */
fun interface SportItemHolder {
    fun onSportClick(sport: Sport)
}

/** Receives a tapped sport from a sport chip row. */
fun interface SportChipHolder {
    fun onSportClick(sport: Sport)
}
