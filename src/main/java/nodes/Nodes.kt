/*
 * Declares a tree-node marker and a factory function chosen by kind.
 */
package nodes

import registry.PluginRegistry
import java.util.function.Function

/** An element of an encoded tree. */
interface TreeNode

/** A map-entry factory chosen by [kind]; kind 10 makes an empty plugin registry. */
class IndexedLambda(val kind: Int) : Function<Any, Any> {
    override fun apply(key: Any): Any = when (kind) {
        // Makes a new registry on each call and ignores the key; any other kind throws.
        10 -> PluginRegistry()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
