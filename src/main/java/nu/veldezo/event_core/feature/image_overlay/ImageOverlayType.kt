/*
 * Three constants telling image overlay kinds apart: timeline, tracking, route.
 */
package nu.veldezo.event_core.feature.image_overlay

enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
    ROUTE
}
