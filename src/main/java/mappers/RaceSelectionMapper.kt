/*
 * Maps races and a selected id to chips.
 */
package mappers

import model.SelectableRace
import nu.veldezo.event_core.data.model.Race

/** Turns (races, selected race id) into the race chips, the selected one marked. */
class RaceSelectionMapper(val kind: Int) : (Pair<List<Race>?, Long?>) -> List<SelectableRace> {
    /**
     * A null list gives no chips; every race whose id equals the selected id is marked.
     */
    override fun invoke(value: Pair<List<Race>?, Long?>): List<SelectableRace> =
        value.first.orEmpty().map { SelectableRace(it, it.id == value.second) }
}
