/*
 * Rebuilds each outgoing request with its Accept header set, replacing any value it already had,
 * and passes it down the chain.
 */
package app.sharednetwork

import okhttp3.Interceptor
import okhttp3.Response

/** Asks every server of the app for JSON. */
class SharedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
