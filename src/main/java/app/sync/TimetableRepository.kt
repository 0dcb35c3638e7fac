/*
 * Holds a timetable API and a timetable cache DAO, and defines no methods.
 */
package app.sync

import app.api.TimetableApi
import app.data.local.TimetableCacheDao

@Suppress("unused")
class TimetableRepository(
    val timetableApi: TimetableApi,
    val timetableCacheDao: TimetableCacheDao,
) {

}
