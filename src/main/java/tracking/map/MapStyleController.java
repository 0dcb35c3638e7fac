/*
 * Switches a styled map between a muted raw-resource style and a default style as the active map
 * feature changes.
 */
package tracking.map;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.mylaps.eventapp.londonlandmarkshalf.R;

import maps.StyledMap;

import nu.veldezo.event_core.feature.tracking.MapFeatures;

public final class MapStyleController {
	public final Context context;
	public StyledMap map;
	public MapFeatures currentFeature;
	public MapStyleOptions defaultMapStyle;

	public MapStyleController(Context context) {
		this.context = context;
	}

	public final void applyMapFeature(MapFeatures feature) {
		// The feature is recorded even when map is null, so a later call with the same feature
		// does nothing once a map is set.
		if (this.currentFeature != feature) {
			this.currentFeature = feature;
			StyledMap map = this.map;
			if (map != null) {
				// A null feature gives -1 here and so gets defaultMapStyle.
				if ((feature == null ? -1 : MapFeaturesSwitch.STYLE_CASES[feature.ordinal()]) == 1) {
					map.setStyle(MapStyleOptions.loadRawResourceStyle(this.context, R.raw.map_style_muted));
					return;
				}
				map.setStyle(this.defaultMapStyle);
			}
		}
	}
}
