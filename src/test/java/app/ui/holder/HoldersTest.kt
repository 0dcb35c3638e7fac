/*
 * Binds item view holders to inflated layouts in a set-up activity and checks what they report
 * through a shared ItemListener, which records each callback's name in calls. The event holder is
 * driven by clicks and refresh. The map holder is given markers and then a GoogleMap built on a
 * proxy delegate that records every method name, so the test can see which map calls were made
 * before the camera step fails.
 */
package app.ui.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.ui.adapter.ItemListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HoldersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)
    private val calls = ArrayList<String>()
    private val listener = object : ItemListener {
        override fun onButtonClick() { calls.add("button") }
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) { calls.add("item") }
    }

    /**
     * Inflates into parent without attaching, so layout params are taken from the FrameLayout.
     */
    private fun bind(layout: Int) = ItemBinding.bind(LayoutInflater.from(activity).inflate(layout, parent, false))

    @Test
    fun eventItemReportsClicksAndClearsOnRefresh() {
        val holder = EventItemViewHolder(bind(R.layout.item_event), listener)
        holder.itemView.performClick()
        holder.binding.button.performClick()
        // The button's click reports onButtonClick and then onItemClick, so two clicks give three
        // entries.
        assertEquals(listOf("item", "button", "item"), calls)
        (holder.binding.image as ImageView).setImageResource(R.drawable.ic_star)
        holder.refresh()
        // refresh clears the image, leaving no drawable.
        assertNull((holder.binding.image as ImageView).drawable)
    }

    /** A map delegate answering every call with nothing, recording the calls' names. */
    private fun delegate(type: Class<*>, names: MutableList<String>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            names.add(method.name)
            val r = method.returnType
            when {
                // Interface results get their own proxy sharing the same names list, so calls on
                // returned objects are recorded too.
                r.isInterface -> delegate(r, names)
                // A proxy may not return null for a primitive return type, so boolean, int and
                // float get zero values.
                r == java.lang.Boolean.TYPE -> false
                r == Integer.TYPE -> 0
                r == java.lang.Float.TYPE -> 0f
                else -> null
            }
        }

    @Test
    fun mapPreviewKeepsItsListsAndDrawsWhenReady() {
        val holder = MapViewHolder(bind(R.layout.item_map), listener)
        val marker = MarkerOptions().position(LatLng(52.0, 5.0))
        // The holder keeps these lists until the map becomes ready.
        holder.updateMap(listOf(marker), emptyList())
        // Without Play services the map view never hands out its map.
        assertNull(holder.googleMap)

        val names = ArrayList<String>()
        val map = GoogleMap(delegate(IGoogleMapDelegate::class.java, names) as IGoogleMapDelegate)
        // runCatching keeps the failure so the recorded calls can still be checked afterwards.
        val stop = runCatching { holder.onMapReady(map) }.exceptionOrNull()
        assertTrue(names.containsAll(listOf("setMapStyle", "setMapToolbarEnabled", "clear", "addMarker")))
        // Fitting the camera needs the maps SDK to be initialised, which it can't be here.
        assertTrue(stop is NullPointerException)
    }
}
