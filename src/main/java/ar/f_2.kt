/*
 * A Moshi factory chosen by kind. Only kind 7 delegates to KotlinJsonAdapterFactory, and every
 * other kind returns null, so Moshi moves on to the next factory.
 */
package ar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/** The app's adapter factories by kind: 7 reads and writes Kotlin classes by reflection; other kinds add none. */
class f_2(private val kind: Int) : JsonAdapter.Factory {
    private val kotlin = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (kind == 7) kotlin.create(type, annotations, moshi) else null
}
