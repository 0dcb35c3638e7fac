package model

import nu.veldezo.event_core.data.model.Ranking

/** A ranking chip: the ranking and whether it is the selected one. */
data class RankingItem(val ranking: Ranking, val selected: Boolean)
