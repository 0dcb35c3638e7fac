/*
 * A table from each MapFeatures ordinal to a style case. WEATHER maps to 1, and every other
 * constant stays 0.
 */
package tracking.map;

import nu.veldezo.event_core.feature.tracking.MapFeatures;

/**
 * Maps each MapFeatures constant to its case in MapStyleController: 1 is the muted style.
 */
final class MapFeaturesSwitch {
    /**
     * The size comes from values(), so every constant has a slot.
     */
    static final int[] STYLE_CASES = new int[MapFeatures.values().length];

    static {
        STYLE_CASES[MapFeatures.WEATHER.ordinal()] = 1;
    }
}
