/*
 * Two DAO holders, each keeping only a reference to a Room database.
 */
package daos

import androidx.room.RoomDatabase

class RankingsCacheDao(val database: RoomDatabase)

class CachedEntityDao(val database: RoomDatabase)
