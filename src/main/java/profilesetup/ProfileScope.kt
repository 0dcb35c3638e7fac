/*
 * A single-method LayoutScope that supplies the rect to reveal.
 */
package profilesetup

/** Gives the rect to show, in its node's coordinates, or null when there is none. */
fun interface ProfileScope : callbacks.LayoutScope {
    fun rect(): Any?
}
