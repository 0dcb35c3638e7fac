/*
 * A release callback that ignores its binding for every kind.
 */
package bindings

/** Kind 23: a view binding's release when its view goes; the pin code screen has nothing to let go. */
class BindingInflater(val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
