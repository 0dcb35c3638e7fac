// Stand-in names for Compose UI node interfaces.
package androidx.compose.ui.node

typealias i_2 = CompositionLocalConsumerModifierNode
typealias j_2 = DelegatableNode
