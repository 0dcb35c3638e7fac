package app.following

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.MainActivity
import nu.veldezo.event_core.feature.following.FollowingFragment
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
    private lateinit var host: NavHostFragment

    @Before
    fun openFollowing() {
        backend = BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.follow_graph)
        settle { fragment.listState.itemCount == 0 && fragment.binding.scrollContainer.visibility == View.GONE }
    }

    @After
    fun stop() = backend.close()

    private val fragment get() = host.childFragmentManager.primaryNavigationFragment as FollowingFragment

    /** Runs the main looper (and the debounce's delay) until [done] holds, waiting for the backend's answers. */
    private fun settle(done: () -> Boolean) = runUntil(350, done)

    private fun rows(): List<TextView> {
        val recycler = fragment.binding.recycler
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) as TextView }
    }

    private fun pullToRefresh() {
        val swipe = fragment.binding.swipeRefresh
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        swipe.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun anEmptyListShowsTheEmptyState() {
        assertEquals(View.GONE, fragment.binding.scrollContainer.visibility)
        assertTrue(fragment.binding.emptyState.root.isShown)
    }

    @Test
    fun pullToRefreshLoadsTheFollowedParticipantsAndATapOpensOne() {
        pullToRefresh()
        settle { fragment.listState.itemCount == 2 && !fragment.binding.swipeRefresh.isRefreshing }
        assertEquals(2, fragment.listState.itemCount)
        assertEquals(listOf("Ann Baker  #101", "Cara Dunn  #103"), rows().map { it.text.toString() })
        assertEquals(View.VISIBLE, fragment.binding.scrollContainer.visibility)

        rows()[1].performClick()
        assertEquals(R.id.participantFragment, host.navController.currentDestination?.id)
        assertEquals(1003L, host.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }
}
