/*
 * Runs a parameterised query for one ranking's filter rows and collects them into a map, closing
 * the cursor when done.
 */
package app.data.local

import java.util.concurrent.Callable

/** Reads the filters set on one ranking as key/value pairs. */
class RankingFiltersQuery(val rankingId: Long, val dao: NotificationsDao, val kind: Int) : Callable<Map<String, String>?> {
    override fun call(): Map<String, String>? {
        val cursor = dao.database.query("SELECT `key`, `value` FROM ranking_filter WHERE rankingId = ?", arrayOf<Any?>(rankingId))
        // A repeated key keeps the value of its last row.
        return cursor.use { c -> buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1)) } }
    }
}
