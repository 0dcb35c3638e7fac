/*
 * Declaration order fixes the ordinals: TRACKING is 0, WEATHER is 1.
 */
package nu.veldezo.event_core.feature.tracking

/**
 * What the tracking map shows on top of the course: the participants, or the weather, which
 * gets the muted map style.
 */
enum class MapFeatures {
    TRACKING,
    WEATHER,
}
