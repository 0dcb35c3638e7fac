/*
 * Inflates list item layouts under the app theme and checks that each holder binds its data and
 * reports picks. It covers a section with a nested RecyclerView of titles, a linear item, a switch
 * whose colour follows the theme, and a country input whose popup menu fills the field. The theme
 * is set before any view is inflated because the switch colour is read from colorPrimary.
 */
package app.ui.list

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import bindings.ComponentBinding
import bindings.SectionBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.londonlandmarkshalf.R
import country.CountryDetails
import itembindings.SwitchItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ListHoldersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(activity)
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }

    @Test
    fun holdersBindTheirItems() {
        val clicked = ArrayList<Any?>()
        // Both callbacks add to the same list, so the single entry after one click shows that only
        // one of them fired.
        val section = SectionViewHolder(
            SectionBinding.bind(inflater.inflate(R.layout.section, parent, false)),
            listOf("Marathon", "10K"),
            { clicked.add(it) },
            { clicked.add(it) },
        )
        parent.addView(section.itemView)
        // The nested list gets a layout manager here; without one it lays out no rows.
        section.binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        // Raw ints used as MeasureSpecs carry no mode bits, so both dimensions are UNSPECIFIED
        // with size 1000. Layout then gives the section a 1000 by 1000 box, and idling runs the
        // posted adapter work.
        section.itemView.measure(1000, 1000)
        section.itemView.layout(0, 0, 1000, 1000)
        ShadowLooper.idleMainLooper()
        val rows = section.binding.recyclerView
        // Two titles give two rows, in list order.
        assertEquals(2, rows.childCount)
        assertEquals("10K", (rows.getChildAt(1) as TextView).text)
        rows.getChildAt(1).performClick()
        assertEquals(listOf<Any?>("10K"), clicked)

        // Built only to check that binding does not throw; its callback is empty.
        LinearItemViewHolder(ComponentBinding.bind(inflater.inflate(R.layout.component, parent, false))) {}
        val switch = SwitchItemViewHolder(SwitchItemBinding.bind(inflater.inflate(R.layout.switch_item, parent, false))) {}
        assertEquals(MaterialColors.getColor(switch.itemView, androidx.appcompat.R.attr.colorPrimary), switch.binding.toggle.switchColor)
    }

    @Test
    fun countryPickFillsInputAndReports() {
        val binding = CountryInputBinding.bind(inflater.inflate(R.layout.country_input, parent, false))
        parent.addView(binding.root)
        val picked = ArrayList<CountryDetails>()
        CountryAdapter(binding, listOf(CountryDetails("NL"), CountryDetails("GB"))) { picked.add(it) }
        // Clicking the input shows a popup menu whose items follow the country list, so item 1 is
        // GB.
        binding.input.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.getItem(1)
        // Calls the click listener the popup recorded, as a real pick would.
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        assertEquals(listOf(CountryDetails("GB")), picked)
        // The pick both reports the country and writes its display name into the input.
        assertEquals(CountryDetails("GB").displayName(), binding.input.text.toString())
    }
}
