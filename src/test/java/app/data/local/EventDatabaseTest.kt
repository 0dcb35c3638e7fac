/*
 * Robolectric tests of the event database's DAOs. They write through DAO methods, generated
 * insertion adapters or DbStatementDispatcher statements inside performSuspending, then read back
 * with query objects, LiveData via await, or a Room flow. Most query objects take a numeric branch
 * selector whose meaning each test shows by its asserts; start is the fixed base for every race
 * and weather time.
 */
package app.data.local

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data.local.DbTestSupport.await
import app.data.local.DbTestSupport.database
import entity.CurrentWeather
import entity.RankingsCache
import entity.WeatherDay
import entity.WeatherHourly
import app.event.EventState
import java.time.ZonedDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingType
import nu.veldezo.event_core.data.model.WeatherCondition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timing.RaceTimingInfo

@RunWith(RobolectricTestRunner::class)
class EventDatabaseTest {
    /**
     * JUnit builds a new test-class instance per test, so each test gets its own empty database.
     */
    private val db = database()
    private val start = ZonedDateTime.parse("2026-05-03T09:00:00+01:00")

    /**
     * Every race gets the same sport, state and single finish loop; only id, name, start offset
     * and route vary.
     */
    private fun race(id: Long, hoursAfter: Long, name: String = "Race $id", route: RaceTimingInfo? = null) = Race(
        id, name, start.plusHours(hoursAfter), 21.1, RaceState.BEFORE, Sport.RUNNING, RaceStartType.CHIPTIME,
        RaceStats(100), route, timelines = listOf(TimingLoop(1, "Finish")),
    )

    @Test
    fun racesByParticipantByIdAllByStartUpsertAndDeleteNotInList() = runBlocking {
        val dao = db.raceCacheDao()
        val route = RaceTimingInfo(listOf(listOf(-0.1, 51.5)))
        // Race 1 starts at 11:00 and race 2 at 10:00, which sets the order checked below.
        dao.updateRaces(override = true, insertBasic = true, listOf(race(1, 2, route = route), race(2, 1)))
        // A stored race is updated; with override its stored route stays.
        dao.updateRaces(override = true, insertBasic = true, listOf(race(1, 2, name = "Renamed")))
        // performSuspending(db, true, false, …) runs a read with no transaction; branch 1 of
        // RaceQuery finds a race by its own id.
        val stored = performSuspending(db, true, false, RaceQuery(1, dao, 1))!!
        assertEquals("Renamed", stored.name)
        assertEquals(route, stored.route)
        assertEquals(listOf(TimingLoop(1, "Finish")), stored.timelines)

        db.participantDao().upsertParticipant(Participant(7, raceId = 2))
        // Branch 0 looks up the race of the participant with the given id: participant 7 is in
        // race 2, and there is no participant 8, so null.
        assertEquals(2L, performSuspending(db, true, false, RaceQuery(7, dao, 0))?.id)
        assertNull(performSuspending(db, true, false, RaceQuery(8, dao, 0)))

        // Race 2 (10:00) comes before race 1 (11:00); the check waits for both rows because the
        // LiveData may first deliver an older result.
        assertEquals(listOf(2L, 1L), dao.getRaces().await { it?.size == 2 }!!.map { it.id })
        // Every race whose id is not listed is removed, here race 1.
        dao.deleteRacesNotIn(listOf(2L))
        assertEquals(listOf(2L), dao.getRaces().await { it?.size == 1 }!!.map { it.id })
    }

    @Test
    fun poiCacheRankingsCacheAndRankingsByRaceAndId() = runBlocking {
        val pois = listOf(Poi(3, "First aid", 51.5, -0.1))
        // The block receives the connection; false, true makes it a writable transaction.
        performSuspending(db, false, true) { db.poiCacheDao().console.insert(it, PoiCache(5, 2, pois)) }
        // The getter takes the keys in reverse order: PoiCache(5, 2, …) is found by getPoiCache(2,
        // 5), and another second key finds nothing.
        assertEquals(pois, db.poiCacheDao().getPoiCache(2, 5)?.pois)
        assertNull(db.poiCacheDao().getPoiCache(2, 6))

        val page = RankingPagedCollection(items = listOf(Participant(7, raceId = 2, position = 1)))
        db.articleDao().insert(RankingsCache(5, 9, page))
        // The same swap holds here: RankingsCache(5, 9, …) is found by lookup(9, 5).
        assertEquals(page, db.articleDao().lookup(9, 5)?.rankings)
        assertNull(db.articleDao().lookup(9, 4))

        val rankings = db.rankingsDao()
        val overall = Ranking(9, "Overall", 2, RankingStatus.OFFICIAL, true, TimingType.GUNTIME)
        val women = Ranking(10, "Women", 2, RankingStatus.UNOFFICIAL, false, TimingType.CHIPTIME)
        val other = Ranking(11, "Overall", 3, RankingStatus.OFFICIAL, true, TimingType.RACETIME)
        performSuspending(db, false, true) { rankings.insertionAdapterOfRanking.insert(it, listOf(overall, women, other)) }
        // Branch 0 lists the rankings whose third field is 2, overall before women, leaving out
        // other; branch 1 finds women by its id 10.
        assertEquals(listOf(overall, women), performSuspending(db, true, false, RankingQuery(2, rankings, 0)))
        assertEquals(women, performSuspending(db, true, false, RankingQuery(10, rankings, 1)))
    }

    @Test
    fun weatherForecastDayHourlyCurrentAlertsAndStaleChecks() = runBlocking {
        val weather = db.weatherDao()
        // Rows are stamped with the current time, so the stale checks below measure from it.
        val now = System.currentTimeMillis()
        val day = WeatherDay(start, 18.0, 9.0, WeatherCondition.PARTLY_CLOUDY, 12.0, 0.6, 0.2, 0.5, 4, 15.0, now, 5)
        val hours = listOf(10L, 9L).map {
            WeatherHourly(start.plusHours(it), start, 12.0 + it, 0.6, 10.0, 0.0, 3, WeatherCondition.CLEAR, now, 5)
        }
        val current = CurrentWeather(conditionCode = WeatherCondition.RAIN, daylight = true, humidity = 0.8, name = "Riverton",
            precipitationIntensity = 1.0, pressure = 1012.0, pressureTrend = "steady", temperature = 14.0, temperatureApparent = 13.0,
            temperatureDewPoint = 9.0, uvIndex = 2, visibility = 10.0, windDirection = 270, windGust = 30.0, windSpeed = 20.0,
            lastUpdatedTimestamp = now, selectedEventId = 5)
        performSuspending(db, false, true) {
            weather.forecastSource.insert(it, listOf(day))
            weather.hourlySource.insert(it, hours)
            weather.currentSource.insert(it, current)
        }
        // The forecast query is keyed by its trailing number, 5 here, the rows' last field; 6
        // finds nothing.
        assertEquals(day, performSuspending(db, true, false, WeatherForecastQuery(weather, start, 5, 0)))
        assertNull(performSuspending(db, true, false, WeatherForecastQuery(weather, start, 6, 0)))
        // Hours were inserted 10 then 9 hours after start, and branch 1 returns them earliest
        // first, so the reversed list.
        assertEquals(hours.reversed(), performSuspending(db, true, false, WeatherForecastQuery(weather, start, 5, 1)))
        // Statement 24 reads the current weather row for 5.
        assertEquals(current, performSuspending(db, true, false, DbStatementDispatcher(24, 5L, weather)))

        // Current weather is fresh for 30 minutes after its update.
        assertEquals(false, performSuspending(db, true, false, CurrentWeatherStaleQuery(5, now + 60_000, 30)))
        assertEquals(true, performSuspending(db, true, false, CurrentWeatherStaleQuery(5, now + 31 * 60_000, 30)))
        assertEquals(true, performSuspending(db, true, false, CurrentWeatherStaleQuery(6, now, 30)))

        // Sets the shared current event to 5, the id the weather rows carry, before the forecast
        // check.
        EventState.event.value = nu.veldezo.event_core.data.model.Event(5)
        // fetchForecast takes a continuation; suspendCoroutineUninterceptedOrReturn passes it in
        // and yields its result or suspends, and the result is cast to Boolean.
        suspend fun dayStale(date: ZonedDateTime) =
            suspendCoroutineUninterceptedOrReturn<Any?> { WeatherRepository.fetchForecast(weather, 60, date, it) } as Boolean
        // The stored day is not stale; the next day has no row and is.
        assertFalse(dayStale(start))
        assertTrue(dayStale(start.plusDays(1)))
    }

    @Test
    fun profileParticipantUpdateAndSingleEntityInserts() = runBlocking {
        // Writes run in a writable transaction; text reads the first column of the first row as
        // text, or null.
        suspend fun write(statement: DbStatementDispatcher) = performSuspending(db, false, true, statement)
        suspend fun text(sql: String) = performSuspending(db, true, false) { it.prepare(sql).use { s -> s.step(); if (s.isNull(0)) null else s.getText(0) } }
        val profiles = db.profileDao2()
        // Statement 11 stores the profile and 10 attaches the participant to it; 10 with null
        // clears it again, leaving the bare profile.
        write(DbStatementDispatcher(11, profiles, Profile(1, firstName = "Ann")))
        write(DbStatementDispatcher(10, profiles, Participant(7, raceId = 3, firstName = "Ann")))
        assertEquals(Participant(7, raceId = 3, firstName = "Ann"), performSuspending(db, true, false, ProfileQuery(profiles, 0))?.participant)
        write(DbStatementDispatcher(10, profiles, null))
        assertEquals(Profile(1, firstName = "Ann"), performSuspending(db, true, false, ProfileQuery(profiles, 0)))

        val races = db.raceCacheDao()
        // Race 3 is stored first; participant 8 carries the same race and reads back equal, and
        // RaceQuery branch 0 resolves participant 8 to race 3.
        write(DbStatementDispatcher(14, races, race(3, 0)))
        val participant = Participant(8, raceId = 3, isFollowing = true, race = race(3, 0), detailed = emptyList())
        write(DbStatementDispatcher(5, db.participantDao(), participant))
        assertEquals(participant, performSuspending(db, true, false, ParticipantQuery(8, db.participantDao(), 0)))
        assertEquals(race(3, 0), performSuspending(db, true, false, RaceQuery(8, races, 0)))
        write(DbStatementDispatcher(9, db.poiCacheDao(), PoiCache(5, 3, emptyList())))
        assertEquals(PoiCache(5, 3, emptyList()), db.poiCacheDao().getPoiCache(3, 5))
        // Statement 19 stores a shortcut; the raw column read shows where buttonUrl lands.
        write(DbStatementDispatcher(19, db.eventFilterDao(), Shortcut(4, "Results", "Live", buttonUrl = "https://example.org")))
        assertEquals("https://example.org", text("SELECT btn_url FROM shortcuts WHERE id = 4"))
        // Statement 21 stores the timeline; its shortcuts column holds converted text, decoded
        // with the DAO's own converters.
        write(DbStatementDispatcher(21, db.raceDao(), Timeline(1, null, emptyList(), listOf(ListShortcut(4, "Results")), emptyList())))
        assertEquals(listOf(ListShortcut(4, "Results")), db.raceDao().converters().toShortcuts(text("SELECT shortcuts FROM timeline")))
    }

    @Test
    fun flowAndLiveDataDeliverAgainWhenTheirTablesChange() = runBlocking {
        val dao = db.raceCacheDao()
        val live = dao.getRace(1)
        // await { true } takes the first delivery, null while race 1 is absent.
        assertNull(live.await { true })
        // createFlow re-runs the query whenever the race or participant table changes; branch 3
        // yields the race of participant 7.
        val flow = createFlow(db, false, arrayOf("race", "participant"), RaceQuery(7, dao, 3))
        // withTimeout makes a missing emission fail after five seconds instead of hanging.
        assertNull(withTimeout(5_000) { flow.first() })

        dao.insertAll(listOf(race(1, 0)))
        assertEquals("Race 1", live.await { it != null }!!.name)
        // Only once participant 7 links to race 1 does the flow's query find a race.
        db.participantDao().upsertParticipant(Participant(7, raceId = 1))
        assertEquals(1L, withTimeout(5_000) { flow.first { it != null } }!!.id)
    }
}
