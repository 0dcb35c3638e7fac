/*
 * Gives access to the ranking table. Deletes and inserts run through Room's performSuspending as
 * writes inside a transaction, and reads run read-only without one. Rows are mapped back into
 * Ranking objects by RankingQuery, which calls the enum converters defined here.
 */
package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

class RankingConverters(val __db: RoomDatabase) {
    /**
     * The constructor that takes this object sets kind 1, so this adapter writes the ranking table
     * with INSERT OR REPLACE.
     */
    val insertionAdapterOfRanking: RoomEntityInsertionAdapter = RoomEntityInsertionAdapter(this)

    suspend fun deleteByRace(raceId: Long) = performSuspending(__db, false, true) { connection ->
        connection.prepare("DELETE FROM ranking WHERE race_id = ?").use { it.bindLong(1, raceId); it.step() }
    }

    /**
     * RankingQuery kind 0 returns a MutableList of rows whose race_id equals raceId, so the cast
     * holds. A race with no rankings gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRankingsForRace(raceId: Long): List<Ranking> =
        performSuspending(__db, true, false, RankingQuery(raceId, this, 0)) as List<Ranking>

    suspend fun insertAll(rankings: List<Ranking>) = performSuspending(__db, false, true) { insertionAdapterOfRanking.insert(it, rankings) }

    /**
     * Matching is exact and case-sensitive, so "official" throws, and any read that hits such a
     * row fails.
     */
    fun toRankingStatus(value: String): RankingStatus = when (value) {
            "OFFICIAL" -> RankingStatus.OFFICIAL
            "UNOFFICIAL" -> RankingStatus.UNOFFICIAL
            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }

    fun toTimingType(value: String): TimingType = when (value) {
            "CHIPTIME" -> TimingType.CHIPTIME
            "RACETIME" -> TimingType.RACETIME
            "GUNTIME" -> TimingType.GUNTIME
            else -> {
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
}
