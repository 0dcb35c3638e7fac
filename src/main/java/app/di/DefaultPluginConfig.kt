/*
 * A config callback that changes nothing, whatever it is passed and whatever its kind.
 */
package app.di

/** A Supabase plugin's config block (database, sign-in, realtime, storage, functions) that keeps the plugin's defaults. */
@Suppress("UNUSED_PARAMETER")
class DefaultPluginConfig(kind: Int) : (Any?) -> Unit {
    override fun invoke(config: Any?) = Unit
}
