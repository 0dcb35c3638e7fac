/*
 * Collects a client, a base URL and factories, and then builds a Retrofit instance from them in
 * s().
 */
package un

import app.api.BaseUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit's builder under its shrunk name: b client, d converter/call-adapter factories, q(url) base URL, s() build. */
@Suppress("UNUSED_PARAMETER")
class q_2(kind: Int) {
    @JvmField var b: OkHttpClient? = null
    @JvmField val d = ArrayList<Any?>()
    private var baseUrl = ""

    fun q(url: String) {
        // Unless q is called first, s() passes the empty URL, which Retrofit's baseUrl rejects.
        baseUrl = BaseUrl.of(url)
    }

    /**
     * checkNotNull throws IllegalStateException if b was never set.
     */
    fun s(): Retrofit = Retrofit.Builder().client(checkNotNull(b)).baseUrl(baseUrl).apply {
        d.forEach {
            // Factories are added in list order, and entries of other types are skipped.
            when (it) {
                is Converter.Factory -> addConverterFactory(it)
                is CallAdapter.Factory -> addCallAdapterFactory(it)
            }
        }
    }.build()
}
