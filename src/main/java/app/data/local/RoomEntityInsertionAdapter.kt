/*
 * Builds the INSERT OR REPLACE statement for one of three tables and binds an entity's fields to
 * its placeholders. Room's EntityInsertAdapter prepares the query from createQuery and calls bind
 * for each entity. The bind positions must follow the column order written in createQuery. Because
 * the statement is INSERT OR REPLACE, a row that conflicts with an existing key replaces it.
 */
package app.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.data.paging.MessageRemoteKeys
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.TimingType

// One adapter serves three tables: kind 0 writes message_remote_keys, 1 writes ranking, anything else writes shortcuts.
class RoomEntityInsertionAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Ignores the argument and fixes kind to 1, the ranking table.
     */
    constructor(dao: RankingConverters) : this(1)

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `message_remote_keys` (`messageId`,`prevKey`,`nextKey`) VALUES (?,?,?)"
        1 -> "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`status`,`filterable`,`timingType`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * The entity is cast to the type that kind expects. An entity of any other type throws
     * ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val keys = entity as MessageRemoteKeys
                // The UUID messageId is stored as a byte blob, not as text.
                statement.bindBlob(1, convertUUIDToByte(keys.messageId))
                val prevKey = keys.prevKey
                // Either paging key may be absent, and then SQL NULL is stored.
                if (prevKey == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, prevKey)
                }
                val nextKey = keys.nextKey
                if (nextKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, nextKey)
                }
            }
            1 -> {
                val ranking = entity as Ranking
                statement.bindLong(1, ranking.id)
                statement.bindText(2, ranking.name)
                statement.bindLong(3, ranking.raceId)
                // These strings match exactly what RankingConverters accepts on read, so a written
                // ranking converts back to the same enums.
                statement.bindText(4, when (ranking.status) {
                        RankingStatus.OFFICIAL -> "OFFICIAL"
                        RankingStatus.UNOFFICIAL -> "UNOFFICIAL"
                    })
                // Stored as 1 or 0. RankingQuery reads it back as true for nonzero.
                statement.bindLong(5, if (ranking.filterable) 1L else 0L)
                statement.bindText(6, when (ranking.timingType) {
                        TimingType.CHIPTIME -> "CHIPTIME"
                        TimingType.RACETIME -> "RACETIME"

                        TimingType.GUNTIME -> "GUNTIME"
                    })
            }
            else -> {
                // id, name and subtitle are always bound. Only description, buttonUrl and
                // buttonText can be NULL.
                val shortcut = entity as Shortcut
                statement.bindLong(1, shortcut.id)
                statement.bindText(2, shortcut.name)
                statement.bindText(3, shortcut.subtitle)
                val description = shortcut.description
                if (description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, description)
                }
                val buttonUrl = shortcut.buttonUrl
                if (buttonUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, buttonUrl)
                }
                val buttonText = shortcut.buttonText
                if (buttonText == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, buttonText)
                }
            }
        }
    }
}
