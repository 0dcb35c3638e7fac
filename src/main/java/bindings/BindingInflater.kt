package bindings

/** Kind 23: a view binding's release when its view goes; these screens have nothing to let go. */
class BindingInflater(val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
