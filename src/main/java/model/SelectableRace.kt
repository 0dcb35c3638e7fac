package model

import nu.veldezo.event_core.data.model.Race

/** A race chip: the race and whether it is the selected one. */
data class SelectableRace(val race: Race, val selected: Boolean)
