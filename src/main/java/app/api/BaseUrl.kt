/*
 * Rewrites a placeholder API URL to a server named by system properties, or returns it unchanged
 * when neither property is set.
 */
package app.api

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The base URL a Retrofit instance is built with. The URLs written in ProviderFactory are
 * placeholders; when the system property [PROPERTY] names a server (e.g. http://127.0.0.1:8080/),
 * each host is served from it under its first label: https://api.x.example/v1/ becomes
 * http://127.0.0.1:8080/api/v1/. A host of its own is named by [PROPERTY].label (for the
 * Supabase host "data": backend.url.data=http://127.0.0.1:8081).
 */
object BaseUrl {
    const val PROPERTY = "backend.url"

    fun of(placeholder: String): String {
        val url = placeholder.toHttpUrl()
        // The per-host property wins over the general one. Only the encoded path is carried over,
        // so any query in the placeholder is dropped.
        System.getProperty(PROPERTY + "." + url.host.substringBefore('.'))?.let { return it.trimEnd('/') + url.encodedPath }
        val server = System.getProperty(PROPERTY) ?: return placeholder
        return server.trimEnd('/') + "/" + url.host.substringBefore('.') + url.encodedPath
    }
}
