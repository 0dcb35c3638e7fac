package app.ui.holder

import androidx.compose.material3.k1_2
import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ItemBinding
import app.ui.adapter.ItemListener
import app.ui.map.MapDrawer
import app.ui.util.ViewHolderBindings

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.londonlandmarkshalf.R

import h10.e_2

import nu.veldezo.event_core.components.EventButton

import uk.h_2
import uk.i_2
import uk.j_2

import ya.p1_2

class MapViewHolder(
    val binding: ItemBinding,
    listener: ItemListener,
) : p1_2(binding.root as ConstraintLayout), j_2 {
    var googleMap: h_2? = null

    var markerItems = listOf<Any>()
    /**
     * Both lists start as the same empty list.
     */
    var polylineItems = markerItems

    init {
        ViewHolderBindings.bindButtonClick(this, binding.button as EventButton, listener)
        (binding.image as MapView).run { b(null); a(this@MapViewHolder) }
    }

    override fun c(googleMap: h_2) {
        val view = a
        val applicationContext = view.context.applicationContext
        // Holders run this initialisation one at a time, serialised on the i_2 class.
        synchronized(i_2::class.java) {
            i_2.a(applicationContext, null)
        }

        // Setup google map
        this.googleMap = googleMap
        googleMap.m(MapStyleOptions.loadRawResourceStyle(view.context, R.raw.map_style_no_icons))
        googleMap.i().M(false)
        googleMap.s(e_2(1))

        // Whatever the list fields held before the map existed is drawn now, since earlier
        // updateMap calls returned early.
        updateMap(markerItems, polylineItems)
    }

    fun updateMap(markerItems: List<Any>, polylineItems: List<Any>) {
        // Nothing is drawn without a map or without markers, so polylines alone never render.
        val googleMap = googleMap ?: return
        if (markerItems.isEmpty()) return
        val context = a.context
        MapDrawer.draw(
            context,
            googleMap,
            polylineItems,
            markerItems,
            null,
            k1_2(markerItems, this, context, 16),
            1008
        )
    }
}
