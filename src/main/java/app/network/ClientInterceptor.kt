/*
 * Adds X-Client-Id with the numeric client id to every request; header replaces any value of that
 * name already set.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Names the app to the server: every request carries the app's client id. */
class ClientInterceptor(val clientId: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Client-Id", clientId.toString()).build())
}
