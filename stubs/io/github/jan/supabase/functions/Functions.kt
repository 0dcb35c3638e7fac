// Stand-in: the Supabase functions plugin (functions-kt) is not served on Maven Central here. Its
// key names the plugin; the client installs only plugins on the class path, so this one adds nothing.
package io.github.jan.supabase.functions

/** The edge-functions plugin of the Supabase client, by its key (the library's Functions.key). */
object Functions {
    const val key = "functions"
}
