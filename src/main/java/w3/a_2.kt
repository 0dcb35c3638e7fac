package w3

import retrofit2.Retrofit

/** Shrunk helper: h creates the Retrofit service [type] after null checks with the given names. */
object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun <T> h(retrofit: Retrofit, name: String, type: Class<T>, call: String): T =
        checkNotNull(retrofit.create(type)) { call }
}
