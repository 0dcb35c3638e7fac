/*
 * Groups a client's plugin installers with its shared attribute store.
 */
package pluginscope

import java.util.concurrent.ConcurrentHashMap

/** A client's configuration: each plugin key's installer. */
class PluginConfig(val installers: Map<Any, Any>)

/** A client being set up: its attributes and its configuration. */
class PluginScope(val config: PluginConfig) {
    /**
     * A concurrent map, so setup code can read and write attributes without its own locking.
     */
    val attributes = ConcurrentHashMap<Any, Any>()
}
