package app.ui.holder

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ItemBinding
import app.ui.adapter.ItemListener
import app.ui.map.MapCameraFit
import app.ui.map.MapDrawer
import app.ui.util.ViewHolderBindings

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.londonlandmarkshalf.R

import nu.veldezo.event_core.components.EventButton

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback

import androidx.recyclerview.widget.RecyclerView

class MapViewHolder(
    val binding: ItemBinding,
    listener: ItemListener,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout), OnMapReadyCallback {
    var googleMap: GoogleMap? = null

    var markerItems = listOf<Any>()
    /**
     * Both lists start as the same empty list.
     */
    var polylineItems = markerItems

    init {
        ViewHolderBindings.bindButtonClick(this, binding.button as EventButton, listener)
        (binding.image as MapView).run { onCreate(null); getMapAsync(this@MapViewHolder) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val view = itemView
        val applicationContext = view.context.applicationContext
        // Holders run this initialisation one at a time, serialised on the MapsInitializer class.
        synchronized(MapsInitializer::class.java) {
            MapsInitializer.initialize(applicationContext, null, null)
        }

        // Setup google map
        this.googleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(view.context, R.raw.map_style_no_icons))
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMapClickListener {}

        // Whatever the list fields held before the map existed is drawn now: earlier updateMap
        // calls stored their lists and returned early.
        updateMap(markerItems, polylineItems)
    }

    fun updateMap(markerItems: List<Any>, polylineItems: List<Any>) {
        // The lists are kept, so a call before the map is ready is drawn once it is.
        this.markerItems = markerItems
        this.polylineItems = polylineItems
        // Nothing is drawn without a map or without markers, so polylines alone never render.
        val googleMap = googleMap ?: return
        if (markerItems.isEmpty()) return
        val context = itemView.context
        MapDrawer.draw(
            context,
            googleMap,
            polylineItems,
            markerItems,
            null,
            MapCameraFit(markerItems, googleMap, context),
            1008
        )
    }
}
