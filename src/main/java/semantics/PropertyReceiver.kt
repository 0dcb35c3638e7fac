package semantics

/** Where a node's semantics properties are set. */
typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
