/*
 * Tests three branches of SwitchLambda: branch 0 as a database read of the stored timeline, branch
 * 1 as the search bar's text callback, and branch 26 as the sport-card click handler inside
 * SportCountAdapter.
 */
package app.data.local

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.data.local.DbTestSupport.database
import app.ui.list.SearchBarBinding
import app.ui.list.SearchBarHolder
import app.ui.overview.SportCountAdapter
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.shared.data.model.Pagination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sports.SportItemHolder

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    @Test
    fun branchZeroReadsTheStoredTimeline() = runBlocking {
        val db = database()
        val dao = db.raceDao()
        // An empty database gives null before anything is written.
        assertNull(performSuspending(db, true, false, SwitchLambda(0, dao)))
        val timeline = Timeline(
            1, Pagination(), listOf(TimelineHeaderComponent("banner", "Welcome")),
            listOf(ListShortcut(4, "Results")), listOf(ListUpdate(2, "Start moved")),
        )
        // Statement 21 writes the timeline, which branch 0 then reads back equal, header,
        // shortcuts and updates included.
        performSuspending(db, false, true, DbStatementDispatcher(21, dao, timeline))
        assertEquals(timeline, performSuspending(db, true, false, SwitchLambda(0, dao)))
    }

    @Test
    fun branchOneShowsTheSearchIconOnlyForAnEmptyQuery() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // One binding is shared, so each holder's call acts on the same two icons.
        val binding = SearchBarBinding(ImageView(context), ImageView(context))
        SwitchLambda(1, SearchBarHolder(binding)).invoke("rim")
        assertEquals(View.GONE, binding.iconImageView.visibility)
        assertEquals(View.VISIBLE, binding.clearIconImageView.visibility)
        SwitchLambda(1, SearchBarHolder(binding)).invoke("")
        assertEquals(View.VISIBLE, binding.iconImageView.visibility)
        assertEquals(View.GONE, binding.clearIconImageView.visibility)
    }

    @Test
    fun sportCardsDifferInColourAndTappingOneHandsItsSportToTheScreen() {
        val tapped = ArrayList<Sport>()
        // Taps reach the lambda through the holder, which records the tapped sport.
        val adapter = SportCountAdapter(SwitchLambda(26, SportItemHolder { tapped.add(it) }))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        FrameLayout(context).addView(list)
        adapter.submitList(listOf(SportCount(Sport.RUNNING, 3), SportCount(Sport.CYCLING, 1)))
        // submitList diffs asynchronously and posts its result, so the main looper is idled before
        // layout.
        ShadowLooper.idleMainLooper()
        // Measuring and laying out makes the RecyclerView create and bind both cards.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        assertNotEquals((list.getChildAt(0) as CardView).cardBackgroundColor.defaultColor, (list.getChildAt(1) as CardView).cardBackgroundColor.defaultColor)
        // The second card is cycling, so tapping it records only CYCLING.
        list.getChildAt(1).performClick()
        assertEquals(listOf(Sport.CYCLING), tapped)
    }
}
