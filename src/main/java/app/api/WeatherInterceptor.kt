/*
 * Adds the device's first configured locale to every weather request.
 */
package app.api

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/** Asks the weather server for texts in the app's language. */
class WeatherInterceptor(val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = application.resources.configuration.locales[0]
        // header replaces any Accept-Language already set. A tag looks like "en-GB".
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", locale.toLanguageTag()).build())
    }
}
