// Stand-in name for Compose foundation's MutableInteractionSource.
package d2

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
