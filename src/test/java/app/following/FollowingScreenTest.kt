package app.following

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import findrank.pullToRefresh
import main.MainActivity
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.runUntil

@RunWith(RobolectricTestRunner::class)
class FollowingScreenTest {
    private lateinit var backend: BackendStandIn
    /**
     * Set by openFollowing, which each test must call before reading fragment.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        backend = BackendStandIn.start()
    }

    /** Opens the following screen from the app's start; it loads whom the user follows. */
    private fun openFollowing(followed: Int) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.follow_graph)
        // The wait also needs the scroll container hidden exactly when no one is followed, so the
        // screen has settled, not only the adapter.
        settle { fragment.listState.itemCount == followed && fragment.binding.scrollContainer.isGone == (followed == 0) }
    }

    @After
    fun stop() = backend.close()

    /**
     * Read afresh on each use, since navigation can replace the fragment instance.
     */
    private val fragment get() = host.childFragmentManager.primaryNavigationFragment as FollowingFragment

    /** Runs the main looper (and the debounce's delay) until [done] holds, waiting for the backend's answers. */
    private fun settle(done: () -> Boolean) = runUntil(350, done = done)

    private fun rows(): List<TextView> {
        val recycler = fragment.binding.recycler
        // Exact 1080 by 1920 specs and a layout pass make the recycler create its visible rows;
        // each row is a TextView.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) as TextView }
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        (backend.stored("following") as MutableList<*>).clear()
        // With the stored list cleared before launch, the first load is empty.
        openFollowing(0)
        assertEquals(View.GONE, fragment.binding.scrollContainer.visibility)
        assertTrue(fragment.binding.emptyState.root.isShown)
    }

    @Test
    fun openingLoadsTheFollowedParticipantsAPullReloadsThemAndATapOpensOne() {
        openFollowing(2)
        assertEquals(listOf("Ann Baker  #101", "Cara Dunn  #103"), rows().map { it.text.toString() })
        assertEquals(View.VISIBLE, fragment.binding.scrollContainer.visibility)

        (backend.stored("following_by_user") as Map<String, MutableList<Long>>)[""]!!.remove(1001L)
        pullToRefresh(fragment.binding.swipeRefresh)
        settle { fragment.listState.itemCount == 1 && !fragment.binding.swipeRefresh.isRefreshing }
        assertEquals(listOf("Cara Dunn  #103"), rows().map { it.text.toString() })
        // A tap opens the participant screen with the row's id, 1003 for the one remaining row.
        rows()[0].performClick()
        assertEquals(R.id.participantFragment, host.navController.currentDestination?.id)
        assertEquals(1003L, host.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }

    @Test
    fun theFollowedParticipantsStayAfterARankingPageIsFetched() {
        openFollowing(2)
        host.navController.navigate(R.id.findrank_graph, Bundle().apply { putLong("raceId", 10L) })
        // The page is stored once the ranking is active; coming back shows the stored following list.
        runUntil { (host.childFragmentManager.primaryNavigationFragment as? RankingListFragment)?.viewModel?.activeRankingIdLive?.value == 20L }
        // Popping back returns to the following screen, which must still show both rows.
        host.navController.popBackStack()
        settle { fragment.listState.itemCount == 2 }
        assertEquals(listOf("Ann Baker  #101", "Cara Dunn  #103"), rows().map { it.text.toString() })
    }
}
