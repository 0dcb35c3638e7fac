/*
 * Plugins by key, in order of first registration.
 */
package registry

/** The plugins installed in a client, by key. */
class PluginRegistry {
    val plugins = LinkedHashMap<Any, Any?>()

    fun register(key: Any, plugin: Any?) {
        // Registering an existing key replaces its plugin but keeps its original place.
        plugins[key] = plugin
    }
}
