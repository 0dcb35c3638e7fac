/*
 * Looks up one cached row by a pair of ids and turns it into a model object. The class is a
 * function from an open SQLite connection to that object, so the caller supplies the connection
 * and gets back PoiCache, RankingsCache or null. The constructor values are its whole state. kind
 * picks the branch, primaryId fills the first placeholder and eventId the second. dao is used only
 * to reach the converters that decode the stored text column. Branches 0 and 1 run the same SQL
 * and mapping line for line, and every branch closes its own statement in a finally block.
 */
package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.RankingsCache
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.RankingPagedCollection

// kind 0 and 1 read poi_cache through a PoiCacheDao, any other kind reads rankings_cache through an ArticleDao.
class CacheLookupQuery(
    val kind: Int,
    val primaryId: Long,
    val eventId: Long,
    val dao: Any
) : (SQLiteConnection) -> Any? {
    /**
     * Returns null when no row matches. A found row whose decoded list or collection comes out
     * null raises IllegalStateException instead of returning a partial object.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        return when (kind) {

            0 -> {
                val _sql_2: String = "SELECT * FROM poi_cache WHERE raceId=? AND eventId=? LIMIT 1"
                val _stmt_2: SQLiteStatement = _connection.prepare(_sql_2)
                try {
                    _stmt_2.bindLong(1, primaryId)
                    _stmt_2.bindLong(2, eventId)
                    // Column positions are looked up by name from the prepared statement, so the
                    // mapping does not depend on the order SELECT * yields, and a missing column
                    // throws before any row is read.
                    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt_2, "eventId")
                    val _columnIndexOfRaceId: Int = getColumnIndexOrThrow(_stmt_2, "raceId")
                    val _columnIndexOfPois: Int = getColumnIndexOrThrow(_stmt_2, "pois")
                    // One step reads the single row LIMIT 1 allows; false means no row for this
                    // raceId and eventId pair, which gives null.
                    if (_stmt_2.step()) {
                        val _tmpEventId: Long = _stmt_2.getLong(_columnIndexOfEventId)
                        val _tmpRaceId: Long = _stmt_2.getLong(_columnIndexOfRaceId)
                        // A SQL NULL in pois is passed on as a Kotlin null, so toPoiList decides
                        // what it becomes.
                        val _tmpPois: String?
                        if (_stmt_2.isNull(_columnIndexOfPois)) {
                            _tmpPois = null
                        } else {
                            _tmpPois = _stmt_2.getText(_columnIndexOfPois)
                        }
                        // The dao is cast only here, after a row is found, so a dao of the wrong
                        // type fails with ClassCastException only on a hit.
                        PoiCache(
                            eventId = _tmpEventId, raceId = _tmpRaceId, pois = (dao as PoiCacheDao).converters.value.toPoiList(_tmpPois)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.")
                        )
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally frees the statement on a hit, a miss or an exception from
                    // the converter.
                    _stmt_2.close()
                }
            }

            1 -> {
                val _sql_1: String = "SELECT * FROM poi_cache WHERE raceId=? AND eventId=? LIMIT 1"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                // Here the try expression is returned straight out of invoke, which yields the
                // same value branch 0 gets by letting the when expression produce it.
                return try {
                    _stmt_1.bindLong(1, primaryId)
                    _stmt_1.bindLong(2, eventId)
                    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt_1, "eventId")
                    val _columnIndexOfRaceId: Int = getColumnIndexOrThrow(_stmt_1, "raceId")
                    val _columnIndexOfPois: Int = getColumnIndexOrThrow(_stmt_1, "pois")
                    if (_stmt_1.step()) {
                        val _tmpEventId: Long = _stmt_1.getLong(_columnIndexOfEventId)
                        val _tmpRaceId: Long = _stmt_1.getLong(_columnIndexOfRaceId)
                        val _tmpPois: String?
                        if (_stmt_1.isNull(_columnIndexOfPois)) {
                            _tmpPois = null
                        } else {
                            _tmpPois = _stmt_1.getText(_columnIndexOfPois)
                        }
                        PoiCache(
                            eventId = _tmpEventId, raceId = _tmpRaceId, pois = (dao as PoiCacheDao).converters.value.toPoiList(_tmpPois)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.")
                        )
                    } else {
                        null
                    }
                } finally {
                    _stmt_1.close()
                }
            }

            else -> {
                // In this branch primaryId is matched against rankingId rather than raceId.
                val _sql: String = "SELECT * FROM rankings_cache WHERE rankingId=? AND eventId=? LIMIT 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindLong(1, primaryId)
                    _stmt.bindLong(2, eventId)
                    val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
                    val _columnIndexOfRankingId: Int = getColumnIndexOrThrow(_stmt, "rankingId")
                    val _columnIndexOfRankings: Int = getColumnIndexOrThrow(_stmt, "rankings")
                    if (_stmt.step()) {
                        val _tmpEventId: Long = _stmt.getLong(_columnIndexOfEventId)
                        val _tmpRankingId: Long = _stmt.getLong(_columnIndexOfRankingId)
                        val _tmpRankings: String?
                        if (_stmt.isNull(_columnIndexOfRankings)) {
                            _tmpRankings = null
                        } else {
                            _tmpRankings = _stmt.getText(_columnIndexOfRankings)
                        }
                        val _converters = (dao as ArticleDao).converters.value
                        val _tmpCollection: RankingPagedCollection? = if (_tmpRankings != null) {
                            // The rankings text is parsed as JSON by a Moshi adapter; malformed
                            // JSON makes Moshi throw, and the JSON literal null yields null here.
                            _converters.moshi.adapter(RankingPagedCollection::class.java).fromJson(_tmpRankings)
                        } else {
                            null
                        }
                        // A NULL rankings column and a JSON null both end in
                        // IllegalStateException, so a found row never gives a RankingsCache
                        // without its collection.
                        RankingsCache(
                            eventId = _tmpEventId, rankingId = _tmpRankingId, rankings = _tmpCollection
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RankingPagedCollection', but it was NULL.")
                        )
                    } else {
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
