/*
 * Opens the find-participants screen of race 10 in MainActivity against a 25-runner backend and
 * drives it as a user would. It covers race chips, switching races, the search screen's
 * three-character rule, paging, pull to refresh, navigation out and opening a participant. Each
 * test gets a fresh backend and activity. Loading is asynchronous, so waits run the main looper
 * until the screen reflects the backend's answers.
 */
package findrank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import android.os.Looper
import main.MainActivity
import org.robolectric.Shadows.shadowOf
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.EventColors

@RunWith(RobolectricTestRunner::class)
class FindParticipantsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        // The backend starts before the activity so that the screens' first requests reach it.
        backend = startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Entering the findrank graph with raceId 10 puts its start destination under the
        // participants screen; the back button returns to it in the refresh test.
        host.navController.navigate(R.id.findrank_graph, Bundle().apply { putLong("raceId", 10L) })
        host.navController.navigate(R.id.findParticipantsFragment)
        // Idling runs the pending navigation so the fragment exists before tests read it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.close()

    /**
     * Read afresh each time so it follows whichever fragment is the current destination.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment as FindParticipantsFragment
    /**
     * Collects each chip row's name text in adapter order; a row without one fails the !! check.
     */
    private fun chips() = (0 until screen.binding.raceRecycler.childCount).map { screen.binding.raceRecycler.getChildAt(it).findViewById<TextView>(R.id.name)!! }

    @Test
    fun chipsAndTheParticipantsOfTheSelectedRace() {
        // There are three chips: an all-participants chip first, then the two races.
        waitFor("chips") { chips().size == 3 }
        assertEquals(listOf("All participants", "Half Marathon", "Family Run"), chips().map { it.text.toString() })
        // The selected chip, initially the first, is drawn in the accent colour.
        assertEquals(EventColors.accent(), chips()[0].currentTextColor)
        // The first page holds 20 of the 25 runners.
        waitFor("participants") { screen.participantAdapter.itemCount == 20 }
    }

    @Test
    fun pickingAChipShowsItsRace() {
        waitFor("participants") { chips().size == 3 && screen.participantAdapter.itemCount == 20 }
        (chips()[2].parent as View).performClick()
        // Family Run has no participants, so the list empties while its chip takes the accent
        // colour and the first chip loses it.
        waitFor("family run, which has no participants") { chips()[2].currentTextColor == EventColors.accent() && screen.participantAdapter.itemCount == 0 }
        assertNotEquals(EventColors.accent(), chips()[0].currentTextColor)
    }

    @Test
    fun searchThreeCharactersOrNoneThroughTheSearchField() {
        screen.binding.search.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchParticipantsFragment
        waitFor("every participant") { search.participantAdapter.itemCount == 20 }
        "No2".forEach { search.binding.searchBar.append(it.toString()) }
        waitFor("matches of No2") { search.participantAdapter.itemCount == 7 }
        // Two characters fall below the three-character minimum, so the list must stay at seven;
        // 25 checks 40 ms apart hold it there for about a second.
        search.binding.searchBar.setText("10")
        repeat(25) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle(); assertEquals(7, search.participantAdapter.itemCount) }
        search.binding.searchBar.setText("")
        // An empty query counts as none, so every participant returns.
        waitFor("cleared to every participant") { search.participantAdapter.itemCount == 20 }
        // Scrolling far past the end triggers the next page, taking 20 rows to 25.
        search.binding.recycler.scrollBy(0, 100_000)
        waitFor("next page") { search.participantAdapter.itemCount == 25 }
    }

    @Test
    fun refreshNextPageScrollToTopAndBack() {
        waitFor("participants") { chips().size == 3 && screen.participantAdapter.itemCount == 20 }
        (chips()[1].parent as View).performClick()
        // Selecting the race shows in the view model's next-page link, which names raceId=10.
        waitFor("half marathon") { screen.viewModel.pagination?.links?.next?.contains("raceId=10") == true }
        screen.binding.recycler.scrollBy(0, 100_000)
        waitFor("next page") { screen.participantAdapter.itemCount == 25 }
        screen.binding.scrollToTopButton.performClick()
        waitFor("top") { !screen.binding.recycler.canScrollVertically(-1) }
        // The backend's stored runners are edited in place: the first is renamed, and a copy of it
        // becomes runner 1026 with start number 126, so the refresh must pick up both changes.
        @Suppress("UNCHECKED_CAST") val runners = backend.stored("participants") as MutableList<MutableMap<String, Any?>>
        runners[0]["firstName"] = "Rita"
        runners.add(LinkedHashMap(runners[0]).apply { putAll(mapOf("id" to 1026L, "lastName" to "No26", "startNumber" to "126")) })
        pullToRefresh(screen.binding.swipeRefresh)
        fun firstRowName() = screen.binding.recycler.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text.toString()
        // Rows show the start number, two spaces, then first and last name; the refresh resets the
        // list to the first 20 with the new first name.
        waitFor("refreshed") { !screen.binding.swipeRefresh.isRefreshing && screen.participantAdapter.itemCount == 20 && firstRowName() == "101  Rita No1" }
        screen.binding.recycler.scrollBy(0, 100_000)
        // The next page now ends with the added runner, so 20 + 6 gives 26.
        waitFor("next page after the pull") { screen.participantAdapter.itemCount == 26 }
        screen.binding.search.performClick()
        assertEquals(R.id.searchParticipantsFragment, host.navController.currentDestination?.id)
        // Popping the search screen returns here, and back then leaves for the ranking list
        // underneath.
        host.navController.popBackStack()
        screen.binding.back.performClick()
        assertEquals(R.id.rankingListFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aRowShowsTheParticipantAndAClickOpensIt() {
        waitFor("participants") { screen.participantAdapter.itemCount == 20 }
        val row = screen.binding.recycler.getChildAt(0)
        assertEquals("101  Runner No1", row.findViewById<TextView>(R.id.name)!!.text)
        row.performClick()
        assertEquals(R.id.participantFragment, host.navController.currentDestination?.id)
        // The row passes its runner's id as the participantId argument; the first row is runner
        // 1001.
        assertEquals(1001L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }
}
