/*
 * Runs EventsOverviewAdapter inside a horizontal RecyclerView in a set-up activity with one event
 * and a show-all item. It checks the card's text, bullet and sport chips, the show-all count, and
 * the three click callbacks. In constructor order, the callbacks report the event card, the
 * show-all item and the favourite star.
 */
package app.ui.overview

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import model.Country
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import overviewitems.EventViewHolder
import overviewmodel.ShowAllItem
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class EventsOverviewAdapterTest {
    @Test
    fun bindsEventsAndShowAllAndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = ArrayList<Pair<String, Any?>>()
        // Each callback tags its argument, so one list records both which callback fired and with
        // what.
        val adapter = EventsOverviewAdapter(
            { clicks.add("event" to it) },
            { clicks.add("all" to it) },
            { clicks.add("star" to it) },
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val event = Event(
            5L, "City Run", "Utrecht", Country("NL"),
            start = ZonedDateTime.parse("2026-05-03T09:00:00Z"),
            sports = listOf(Sport.RUNNING, Sport.UNKNOWN, Sport.WALKING), isFavorite = true,
        )
        adapter.submitList(listOf(event, ShowAllItem(12)))
        // Idling applies the submitted list before measuring; the raw 2000 and 1000 measure specs
        // carry no mode bits and so are UNSPECIFIED.
        ShadowLooper.idleMainLooper()
        list.measure(2000, 1000)
        list.layout(0, 0, 2000, 1000)

        val card = list.findViewHolderForAdapterPosition(0) as EventViewHolder
        assertEquals("City Run", card.binding.name.text)
        // The start is shown as day, month name and year, with no time.
        assertEquals("3 May 2026", card.binding.date.text)
        assertEquals(android.view.View.VISIBLE, card.binding.bullet.visibility)
        // Chip views are found through the ids referenced by the flow, so their order follows the
        // flow: RUNNING then WALKING, with UNKNOWN left out.
        val chips = card.binding.sportsFlow.referencedIds.map { card.binding.sportsContainer.findViewById<SportChip>(it) }
        assertEquals(listOf(Sport.RUNNING, Sport.WALKING), chips.map { it!!.sport })
        val showAll = list.findViewHolderForAdapterPosition(1)!!.itemView
        // ShowAllItem(12) shows its count as "12 events".
        assertEquals("12 events", showAll.findViewById<TextView>(R.id.eventCount)!!.text)

        card.itemView.performClick()
        card.binding.favorite.performClick()
        showAll.performClick()
        // The star's click reports only the star callback, not the card's.
        assertEquals(listOf("event" to event, "star" to event, "all" to ShowAllItem(12)), clicks)
    }
}
