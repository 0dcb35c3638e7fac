// Stand-in: EmptyCoroutineContext under the app's compiled name.
package mv
object j_2 { @JvmField val a: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext }
