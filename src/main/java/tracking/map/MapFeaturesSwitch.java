package tracking.map;

import nu.veldezo.event_core.feature.tracking.MapFeatures;

/**
 * Maps each MapFeatures constant to its case in MapStyleController: 1 is the muted style.
 */
final class MapFeaturesSwitch {
    static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapFeatures = new int[MapFeatures.values().length];

    static {
        $SwitchMap$nu$veldezo$event_core$feature$tracking$MapFeatures[MapFeatures.WEATHER.ordinal()] = 1;
    }
}
