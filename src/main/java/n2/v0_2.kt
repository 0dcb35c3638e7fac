package n2

/** A Supabase plugin's config block that keeps the plugin's defaults. */
@Suppress("UNUSED_PARAMETER")
class v0_2(kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) = Unit
}
