package app.data.local

import androidx.room.RoomDatabase
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

class RankingConverters(val __db: RoomDatabase) {
    /**
     * Insert adapter for ranking rows, always kind 1.
     */
    val insertionAdapterOfRanking: RoomEntityInsertionAdapter = RoomEntityInsertionAdapter(this)

    /**
     * Reverses the enum names the adapter writes. Any other text, including a different letter
     * case, throws IllegalArgumentException.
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
