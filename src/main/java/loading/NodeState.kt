package loading

import androidx.compose.runtime.State

// Whether a node still loads or holds invalid content (DbStatementDispatcher draws a placeholder then).
class NodeState(val isLoading: State<Boolean>, val invalid: State<Boolean>)
