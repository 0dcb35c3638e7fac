/*
 * Drives the ranking search screen under Robolectric against a BackendStandIn. Setup opens the
 * find-rank graph for race 10 and waits for the ranking list and its race. It then taps the search
 * button, so each test starts on SearchRankingFragment. The test types a query, clears it,
 * searches again and scrolls to load a second page, then pulls to refresh. After each step it
 * waits on adapter row counts, and settledItemCount checks that late answers did not change the
 * count.
 */
package findrank

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import android.os.Looper
import main.MainActivity
import org.robolectric.Shadows.shadowOf
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchRankingTest {
    private lateinit var backend: BackendStandIn
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        backend = startBackend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.findrank_graph, Bundle().apply { putLong("raceId", 10L) })
        // Navigation commits the fragment on the main looper, so the looper is drained before
        // primaryNavigationFragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment as RankingListFragment
        // The search button is pressed only once the list holds a full page of 20 rows and the
        // race is loaded, so the search screen opens from that state.
        waitFor("ranking list and its race") { list.rankingAdapter.itemCount == 20 && list.viewModel.race.value != null }
        list.binding.searchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.close()

    /**
     * Looked up again on every use, because the primary fragment changes after navigation and a
     * stored reference could still point at the list screen.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment as SearchRankingFragment

    /** The row count once answers still under way (to earlier keys) have had time to land. */
    private fun settledItemCount(): Int {
        // A fixed one-second wait, then a looper drain, gives late answers to earlier keystrokes
        // time to reach the adapter before the count is read.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        return screen.adapter.itemCount
    }

    @Test
    fun searchShowsMatchesPageByPageAndPullToRefreshReloads() {
        val viewModel = screen.viewModel()
        waitFor("first page") { screen.adapter.itemCount == 20 }
        waitFor("positions, as the race has started") { screen.binding().recycler.getChildAt(0)?.findViewById<TextView>(R.id.position)?.text?.toString() == "1" }
        waitFor("race rankings") { viewModel.uiState.value.rankings.map { it.name } == listOf("Overall", "Women") }

        "No1".forEach { screen.binding().searchBar.append(it.toString()) }
        // Appending one character at a time sends the queries N, No and No1 in turn; the wait and
        // settledItemCount check that the No1 result is the one left standing.
        waitFor("matches") { screen.adapter.itemCount == 11 }
        assertEquals(11, settledItemCount())
        assertEquals("No1", viewModel.query.value)
        assertEquals(listOf("Runner No1", "Runner No10"), screen.adapter.currentList.take(2).map { it.displayName() })
        screen.binding().searchBar.text.clear()
        // An empty query brings back the unfiltered first page of 20 rows.
        waitFor("first page again") { screen.adapter.itemCount == 20 }
        assertEquals(20, settledItemCount())

        screen.binding().searchBar.setText("Runner")
        // The cleared field's first page has 20 rows too: wait for the search itself to land before scrolling.
        waitFor("first page of matches") { viewModel.pendingFilter?.isCompleted == true && screen.adapter.itemCount == 20 }
        // Scrolling far past the end makes the list load the next page, which adds 5 rows for 25
        // in all.
        screen.binding().recycler.scrollBy(0, 100_000)
        waitFor("second page of matches") { screen.adapter.itemCount == 25 }

        // The list goes back to the top before the pull, because swipe-to-refresh only starts when
        // the list cannot scroll further up.
        screen.binding().recycler.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        pullToRefresh(screen.binding().swipeRefresh)
        // Both the row count and the spinner must settle before the view model's isRefreshing flag
        // is checked.
        waitFor("refreshed first page") { screen.adapter.itemCount == 20 && !screen.binding().swipeRefresh.isRefreshing }
        assertFalse(viewModel.uiState.value.isRefreshing)
    }
}
