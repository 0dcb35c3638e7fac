package app.sync

import app.api.StatsApi

/** Stats posted through the stats API. */
class StatsRepository(val api: StatsApi)

/** The source DelayedSyncAction posts stats to. */
typealias StatsSource = StatsRepository
