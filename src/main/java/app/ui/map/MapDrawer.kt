/*
 * Draws a map's content and fits its camera. draw clears the map, adds the polylines and then the
 * markers from untyped lists, optionally moves the camera to bounds with a density-scaled padding,
 * and then runs onDrawn. MapCameraFit is such a callback and builds its bounds from the markers.
 */
package app.ui.map

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

object MapDrawer {
    /**
     * Draws the polylines and then the markers on a cleared map, moves the camera to [bounds] when
     * given, and then calls [onDrawn]. [defaults] marks the arguments left to their defaults.
     */
    @JvmStatic
    fun draw(
        context: Context,
        map: GoogleMap,
        polylines: List<Any>,
        markers: List<Any>,
        bounds: LatLngBounds?,
        onDrawn: () -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        map.clear()
        // The lists are untyped, so an element of the wrong type throws ClassCastException, and no
        // later items are added.
        for (polyline in polylines) map.addPolyline(polyline as PolylineOptions)
        for (marker in markers) map.addMarker(marker as MarkerOptions)
        if (bounds != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding(context)))
        }
        onDrawn()
    }

    /**
     * 32 dp converted to pixels and truncated: density 2.625 gives 84, and density 1.5 gives 48.
     */
    fun padding(context: Context): Int = (32 * context.resources.displayMetrics.density).toInt()
}

/** After drawing: fits the preview's camera around its markers. */
class MapCameraFit(val markers: List<Any>, val map: GoogleMap, val context: Context) : () -> Unit {
    override fun invoke() {
        // With an empty markers list, build throws IllegalStateException because the builder holds
        // no points.
        val bounds = LatLngBounds.builder()
        for (marker in markers) bounds.include((marker as MarkerOptions).position)
        // Without Google Play services (as under Robolectric) the camera factory is never
        // initialised, and newLatLngBounds throws here: the preview stops at its drawn markers.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), MapDrawer.padding(context)))
    }
}
