// The Compose runtime under the names the app's compiled code gives it: o_2 and t_2 are the
// Composer, n_2.a its empty-slot marker, x0_2 a MutableState.
package g3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

typealias o_2 = Composer
typealias t_2 = Composer
typealias x0_2 = MutableState<*>

object n_2 {
    @JvmField val a: Any? = Composer.Empty
}
