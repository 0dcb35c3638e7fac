/*
 * Wraps a Moshi.Builder with setters that return this for chaining, and i0_2 builds the Moshi from
 * the same builder field.
 */
package ar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Moshi's builder under its shrunk name: c(adapter object) and b(type, adapter) add, a(factory) adds
 * after them (Moshi's addLast), so the adapters given for a type come before the general factories.
 */
class f0_2 {
    @JvmField val builder = Moshi.Builder()

    fun a(factory: JsonAdapter.Factory): f0_2 = apply { builder.addLast(factory) }

    fun c(adapter: Any): f0_2 = apply { builder.add(adapter) }

    @Suppress("UNCHECKED_CAST")
    fun b(type: Type, adapter: JsonAdapter<*>): f0_2 = apply { builder.add(type, adapter as JsonAdapter<Any?>) }
}
