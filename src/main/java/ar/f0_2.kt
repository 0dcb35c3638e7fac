package ar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Moshi's builder under its shrunk name: a(factory), c(adapter object) and b(type, adapter) add. */
class f0_2 {
    @JvmField val builder = Moshi.Builder()

    fun a(factory: JsonAdapter.Factory): f0_2 = apply { builder.add(factory) }

    fun c(adapter: Any): f0_2 = apply { builder.add(adapter) }

    @Suppress("UNCHECKED_CAST")
    fun b(type: Type, adapter: JsonAdapter<*>): f0_2 = apply { builder.add(type, adapter as JsonAdapter<Any?>) }
}
