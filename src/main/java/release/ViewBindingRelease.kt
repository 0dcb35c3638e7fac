package release

/** Kind 10: a view binding's release when its view goes; the fan-hub settings have nothing to let go. */
class ViewBindingRelease(val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
