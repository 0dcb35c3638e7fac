// Stand-in names for Compose foundation gesture types; d_2 is the overscroll effect a scroll
// node is given (foundation's own is experimental in 1.7.6, so it stands as a plain type here).
package b2

typealias l2_2 = androidx.compose.foundation.gestures.ScrollableState
typealias r0_2 = androidx.compose.foundation.gestures.FlingBehavior

interface d_2
