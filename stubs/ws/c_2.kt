// Stand-in: the Supabase storage plugin (storage-kt) is not served on Maven Central here. Its key
// names the plugin; the client installs only plugins on the class path, so this one adds nothing.
package ws

/** The storage plugin of the Supabase client: i is its key. */
object c_2 {
    const val i = "storage"
}
