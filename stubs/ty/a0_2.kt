// Stand-in: kotlinx.coroutines launch under the app's compiled name.
package ty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
object a0_2 {
    @JvmStatic fun C(scope: CoroutineScope, ctx: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int) = scope.launch(block = block)
}
