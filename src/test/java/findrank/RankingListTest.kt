/*
 * Opens the ranking list of race 10 in MainActivity against a backend where the user is runner
 * 1022 and follows 1003 and 1004. It checks the screen's header, ranking chips, paging, offline
 * cache, the jump to the user's own entry, handling of late answers, and the info sheet. Rankings
 * load asynchronously, so each step waits on the main looper for the adapter or views to change.
 * Within a test, each check depends on the order of clicks and backend changes, for example
 * holding an answer back before the choice it must lose to.
 */
package findrank

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.londonlandmarkshalf.R
import android.os.Looper
import main.MainActivity
import org.robolectric.Shadows.shadowOf
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment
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
import preferences.AppPreferences
import theme.EventColors

@RunWith(RobolectricTestRunner::class)
class RankingListTest {
    private lateinit var backend: BackendStandIn
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        // A followed runner in each ranking: their favourites must leave the list whole.
        backend = startBackend(ownParticipant = 1022, following = listOf(1003, 1004))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Entering the findrank graph lands on its start destination, the ranking list, for race
        // 10; idling then runs that navigation.
        host.navController.navigate(R.id.findrank_graph, Bundle().apply { putLong("raceId", 10L) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.close()

    /**
     * Read afresh so it follows the fragment currently shown.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment as RankingListFragment
    private val destination get() = host.navController.currentDestination?.id

    /**
     * Reads the text with the given id from each attached row, top to bottom.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /**
     * Picks the ranking chip whose name matches; first throws if no attached chip has it.
     */
    private fun chip(name: String) = (0 until screen.binding.rankingsRecycler.childCount).map { screen.binding.rankingsRecycler.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name)!!.text == name }

    @Test
    fun showsHeaderChipsAndFirstPageAndTheButtonsNavigate() {
        // Overall comes back in pages of 20, so 20 of its 25 runners show first.
        waitFor("first page") { screen.rankingAdapter.itemCount == 20 }
        val binding = screen.binding
        waitFor("race header") { binding.raceName.text == "Half Marathon" }
        assertEquals("Live results", binding.headerText.text)
        // Overall is OFFICIAL in the data, and its official label is visible.
        assertEquals(View.VISIBLE, binding.officialText.visibility)
        assertEquals(listOf("1", "2"), texts(binding.resultsRecycler, R.id.position).take(2))
        assertEquals("Runner No1", texts(binding.resultsRecycler, R.id.name).first())
        // The selected chip, Overall at first, is drawn in the primary colour.
        assertEquals(EventColors.primary(), chip("Overall").findViewById<TextView>(R.id.name)!!.currentTextColor)

        chip("Women").performClick()
        waitFor("women ranking") { screen.rankingAdapter.itemCount == 5 }
        // The chosen ranking id is saved in preferences.
        assertEquals(22L, AppPreferences.selectedRankingId)
        // Women holds the even ids from 1002 to 1010, so its first row is No2.
        assertEquals("Runner No2", texts(binding.resultsRecycler, R.id.name).first())
        waitFor("chip colour") { chip("Women").findViewById<TextView>(R.id.name)!!.currentTextColor == EventColors.primary() }
        assertTrue(chip("Overall").findViewById<TextView>(R.id.name)!!.currentTextColor != EventColors.primary())

        binding.filterButton.performClick()
        assertEquals(R.id.rankingCategories, destination)
        host.navController.popBackStack()
        screen.binding.searchButton.performClick()
        assertEquals(R.id.searchRankingFragment, destination)
        // The search screen receives the selected ranking's id, which is 22 after the switch.
        assertEquals(22L, host.navController.currentBackStackEntry!!.arguments!!.getLong("rankingId"))
        host.navController.popBackStack()
        screen.binding.raceButton.performClick()
        assertEquals(R.id.raceBottomSheet, destination)
        host.navController.popBackStack()
        // Only the filter and search buttons log events here; the race button adds none, as the
        // expected list shows.
        assertEquals(listOf("rankings_click_filter", "rankings_click_search"), FirebaseAnalytics.getInstance(screen.requireContext()).events.map { it.first })
    }

    @Test
    fun nextPageLoadsAndTheCachedPageShowsWithTheBackendDown() {
        waitFor("first page") { screen.rankingAdapter.itemCount == 20 }
        // Scrolling far down asks for the next page, taking 20 rows to 25.
        screen.binding.resultsRecycler.scrollBy(0, 100_000)
        waitFor("next page") { screen.rankingAdapter.itemCount == 25 }
        assertEquals("Runner No25", screen.rankingAdapter.currentList.last().displayName())
        screen.binding.scrollToTopButton.performClick()
        waitFor("top") { !screen.binding.resultsRecycler.canScrollVertically(-1) }

        // With the server closed, the screen rebuilt by popping and navigating again can only fill
        // from the database, which gives back the first page of 20 rather than the 25 shown
        // before.
        backend.close()
        host.navController.popBackStack()
        host.navController.navigate(R.id.findrank_graph, Bundle().apply { putLong("raceId", 10L) })
        waitFor("cached page") { screen.rankingAdapter.itemCount == 20 }
    }

    @Test
    fun myEntryLoadsTheUsersPageAndItsTopLoadsThePreviousPageAbove() {
        waitFor("first page") { screen.rankingAdapter.itemCount == 20 }
        val list = screen.binding.resultsRecycler
        // My entry loads the page holding runner 1022 at position 22 and logs
        // rankings_click_profile.
        screen.binding.myEntryButton.performClick()
        waitFor("own entry shown") { "Runner No22" in texts(list, R.id.name) }
        assertEquals("rankings_click_profile", FirebaseAnalytics.getInstance(screen.requireContext()).events.last().first)
        // The entry's page (21 to 25) shows from its top: a drag down there loads page 1 above it.
        assertEquals(5, screen.rankingAdapter.itemCount)
        // Down, move and up share one time stamp and x, while y goes from 10 to 110: a 100-pixel
        // drag down while the list is at its top.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEach { (action, dy) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + dy, 0)) }
        waitFor("previous page") { screen.rankingAdapter.itemCount == 25 }
        // Page 1 goes above the entry's page, keeping the whole ranking in position order.
        assertEquals((1..25).map { "Runner No$it" }, screen.rankingAdapter.currentList.map { it.displayName() })
        // The list keeps the user's entry in view, now with rows above it.
        waitFor("rows above") { "Runner No22" in texts(list, R.id.name) && list.canScrollVertically(-1) }
    }

    @Test
    fun aLateAnswerForAnEarlierChoiceLeavesTheChosenRankingShown() {
        waitFor("first page") { screen.rankingAdapter.itemCount == 20 }
        val women = listOf("Runner No2", "Runner No4", "Runner No6", "Runner No8", "Runner No10")
        // Releases the held answer and runs the looper for three seconds with a condition that
        // never holds, so the late answer arrives; the Women rows must stay unchanged.
        fun womenStayAfterTheLateAnswer() {
            backend.held = null
            runUntil(seconds = 3) { false }
            assertEquals(women, screen.rankingAdapter.currentList.map { it.displayName() })
        }
        // Overall's next page answers after Women is chosen.
        backend.held = "page=2"
        // The scroll asks for Overall's page 2, whose path matches the held pattern, so that
        // answer waits.
        screen.binding.resultsRecycler.scrollBy(0, 100_000)
        chip("Women").performClick()
        waitFor("women ranking") { screen.rankingAdapter.itemCount == 5 }
        womenStayAfterTheLateAnswer()
        // Overall, chosen just before Women, answers last.
        backend.held = "rankings/20"
        chip("Overall").performClick()
        chip("Women").performClick()
        // Women already showed five rows before this switch, so the row count cannot tell that it
        // has loaded again; the wait uses the view model's active ranking id instead.
        waitFor("women loaded again") { screen.viewModel.activeRankingIdLive.value == 22L }
        womenStayAfterTheLateAnswer()
    }

    @Test
    fun infoButtonOpensTheInfoSheet() {
        waitFor("first page") { screen.rankingAdapter.itemCount == 20 }
        screen.binding.infoButton.performClick()
        // The sheet is a fragment added to the host's child manager, so the wait looks for it
        // there.
        waitFor("info sheet") { host.childFragmentManager.fragments.any { it is RankingInfoBottomSheetFragment } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<RankingInfoBottomSheetFragment>().single()
        assertEquals("About the rankings", sheet.binding.root.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("Finish", sheet.binding.markerStop.root.text)
        sheet.binding.confirmationButton.performClick()
        // Confirming dismisses the sheet, which is then no longer added.
        waitFor("sheet closed") { !sheet.isAdded }
    }
}
