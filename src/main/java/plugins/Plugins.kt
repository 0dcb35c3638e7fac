/*
 * Defines a filter configuration with its range check, the capability keys, and the two-stage
 * plugin contract.
 */
package plugins

import functions.UnaryFunction
import pluginscope.PluginScope

/** The filter capability's configuration: one value, which must be positive when set. */
class FilterConfig {
    var value: Long? = null

    companion object {
        @JvmStatic
        fun validate(value: Long?) {
            // null passes, so leaving the value unset is allowed. A value of 0 or -5 throws
            // IllegalArgumentException.
            require(value == null || value > 0) { "Only positive values are allowed, got $value" }
        }
    }
}

/** The capability keys a request can carry. */
enum class FilterPlugin { DEFAULT }

/** A client plugin: built from its installer, then set up in a client scope under its key. */
interface InstallablePlugin {
    val key: Any
    /**
     * The object returned here is the one later passed to setup as plugin.
     */
    fun create(configure: UnaryFunction): Any?
    fun setup(plugin: Any?, scope: PluginScope)
}

/** The attribute under which a client keeps its installed plugins. */
object RegistryAttribute {
    /**
     * The attribute name under which the installed plugins are stored.
     */
    const val KEY = "ApplicationPluginRegistry"
}
