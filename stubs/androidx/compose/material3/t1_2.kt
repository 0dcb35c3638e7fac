// Stand-in name for a Material3 switch lambda: [kind] picks what it does with [state].
package androidx.compose.material3

import components.ComponentState

class t1_2(val kind: Int, val state: ComponentState)
