/*
 * Carries the Supabase client's JSON work through Moshi. Each call turns the Kotlin type into its
 * Java reflection type, which needs the experimental stdlib opt-in, and converts with Moshi's
 * adapter for that type.
 */
package app.serializer

import com.squareup.moshi.Moshi
import io.github.jan.supabase.SupabaseSerializer
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** The Supabase client's serializer: reads and writes JSON through the app's Moshi. */
@OptIn(ExperimentalStdlibApi::class)
class JsonSerializer(val moshi: Moshi, val kind: Int) : SupabaseSerializer {
    override fun <T : Any> encode(type: KType, value: T): String = moshi.adapter<T>(type.javaType).toJson(value)

    override fun <T : Any> decode(type: KType, value: String): T = moshi.adapter<T>(type.javaType).fromJson(value) as T
}
