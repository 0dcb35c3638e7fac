/*
 * Holds client setup values with their defaults: HTTPS on, a 10,000 ms (10 s) timeout, no
 * serializer, a d_2 with no engine, and default b_2 options.
 */
package com.google.android.gms.measurement.internal

import ns.b_2
import az.d_2

/**
 * The Supabase client builder under its shrunk names: a(plugin, config) installs a plugin; fields
 * a use HTTPS, b request timeout (ms), c serializer, d HTTP engine, e client options, f HTTP
 * overrides, g the installed plugins with their config blocks.
 */
class c2_2 {
    @JvmField var a: Boolean = true
    @JvmField var b: Long = 10_000L
    @JvmField var c: Any? = null
    @JvmField var d: Any? = d_2()
    @JvmField var e: Any? = b_2()
    @JvmField val f = ArrayList<Any?>()
    @JvmField val g = LinkedHashMap<Any?, Any?>()

    fun a(plugin: Any, config: (Any?) -> Unit) {
        // Installing the same plugin again replaces its config block, and LinkedHashMap keeps the
        // order of first installation.
        g[plugin] = config
    }
}
