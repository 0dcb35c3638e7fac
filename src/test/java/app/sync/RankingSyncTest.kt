/*
 * Drives the ranking repository against a local server through the app's own graph. It fetches a
 * ranking in pages of two, follows the next link, filters, and refreshes the rankings of two
 * races. It then shuts the server down and checks that the filtered page comes back from the
 * database, before a refresh empties the ranking tables. Each step relies on rows written by the
 * steps before it, so the order of calls matters.
 */
package app.sync

import androidx.room.util.performSuspending
import app.event.EventState
import app.network.safeApiCall
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.shared.data.network.Resource
import nu.veldezo.shared.data.network.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingSyncTest {
    @Test fun rankingPagesAreFetchedCachedAndReadBackWhenOffline() = runBlocking {
        SyncGraph().use { graph ->
            val db = graph.db
            val repository = graph.component.rankingRepository.get()
            EventState.event.value = Event(1)
            // Counts rows with a read-only query outside a transaction; step() moves to the single
            // result row before column 0 is read.
            suspend fun count(table: String) = performSuspending(db, true, false) { c -> c.prepare("SELECT COUNT(*) FROM $table").use { it.step(); it.getLong(0) } }

            // A per_page of 2 makes ranking 20 span several pages, so the first page holds two ids
            // and carries a next link.
            val page = safeApiCall(RankingFetchJob(repository, 1, 20, null, mapOf("per_page" to "2"))).dataOrNull()!!
            assertEquals(listOf(1002L, 1001L), page.items.map { it.id })
            // Fetching a page also stores its participants, which the participant repository then
            // reads back from the database.
            assertEquals("Carter", graph.participants.getParticipant(1002)?.lastName)

            // The next page by its link, through m_2's kind 9.
            val next = repository.refreshFilter(page.pagination!!.links!!.next!!) as Resource<*>
            assertEquals(listOf(1004L, 1003L), (next.data as RankingPagedCollection).items.map { it.id })
            // Two pages of two runners each leave four participant rows.
            assertEquals(4L, count("participant"))

            val filtered = repository.refreshFilterContinuation(20, currentTimestamp(), mapOf("q" to "ann"))
            assertEquals(listOf(1001L), filtered.items.map { it.id })
            // Races 10 and 11 yield two rankings between them, and those are the two rows counted
            // next.
            assertEquals(2, repository.refreshRankingsContinuation(10).size + repository.refreshRankingsContinuation(11).size)
            assertEquals(2L, count("ranking"))

            graph.server.close()
            val offline = safeApiCall(RankingFetchJob(repository, 1, 20, null, mapOf("q" to "ann")))
            assertEquals(Status.ERROR, offline.status)
            // With the server closed the job reports an error, so the expected rows come from the
            // database lookup for ranking 20 and the current event; they must equal the last
            // filtered result stored.
            val cached = offline.dataOrNull() ?: db.articleDao().lookup(20, EventState.eventId())?.rankings
            assertEquals(filtered, cached)

            repository.refresh()
            // Refresh clears both ranking tables, so together they count zero.
            assertEquals(0L, count("ranking") + count("rankings_cache"))
        }
    }
}
