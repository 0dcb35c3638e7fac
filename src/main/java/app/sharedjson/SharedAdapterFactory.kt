/*
 * Returns null for every type, which tells Moshi that this factory makes no adapter and that it
 * should try the next factory registered in its builder.
 */
package app.sharedjson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The shared module's adapter factory. The shared models are plain data classes that the Kotlin
 * reflection factory reads, so it adds no adapter of its own.
 */
class SharedAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
