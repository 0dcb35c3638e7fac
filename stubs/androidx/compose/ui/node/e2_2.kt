// Stand-in name for Compose's traversable modifier node.
package androidx.compose.ui.node

typealias e2_2 = TraversableNode
