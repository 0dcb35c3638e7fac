package app.sync

import daos.RankingsCacheDao

/** The stored rankings cache. */
class RankingsCacheRepository(val rankingsCacheDao: RankingsCacheDao)
