/*
 * Exposes List.last to Java callers as a static helper method.
 */
package listutil

object ListUtils {
    /** The last element; throws when [list] is empty. */
    @JvmStatic
    fun lastOf(list: List<*>): Any? = list.last()
}
