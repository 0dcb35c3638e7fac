// Stand-in: the Supabase storage plugin (storage-kt) is not served on Maven Central here. Its key
// names the plugin; the client installs only plugins on the class path, so this one adds nothing.
package io.github.jan.supabase.storage

/** The storage plugin of the Supabase client, by its key (the library's Storage.key). */
object Storage {
    const val key = "storage"
}
