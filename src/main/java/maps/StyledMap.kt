/*
 * Single-method interface, so a lambda can forward styles to a map.
 */
package maps

import com.google.android.gms.maps.model.MapStyleOptions

/**
 * A map whose style can be set, as GoogleMap.setMapStyle does; null is the plain style.
 */
fun interface StyledMap {
    fun setStyle(style: MapStyleOptions?)
}
