// Stand-in: the Supabase functions plugin (functions-kt) is not served on Maven Central here. Its
// key names the plugin; the client installs only plugins on the class path, so this one adds nothing.
package gt

/** The edge-functions plugin of the Supabase client: b is its key. */
object a0_2 {
    const val b = "functions"
}
