package v40

/** A Supabase plugin's config block (sign-in, functions) that keeps the plugin's defaults. */
@Suppress("UNUSED_PARAMETER")
class a_2(kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) = Unit
}
