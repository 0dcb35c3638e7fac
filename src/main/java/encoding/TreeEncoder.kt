/*
 * Leaves element writing to subclasses. The public tagStack starts empty, and this class never
 * changes it.
 */
package encoding

import nodes.TreeNode

/** Encodes into a tree: the tags of the elements being written, innermost last. */
abstract class TreeEncoder {
    val tagStack = ArrayList<String>()

    abstract fun putElement(tag: String, element: TreeNode)
}
