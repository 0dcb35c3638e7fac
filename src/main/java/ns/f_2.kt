/*
 * Turns the gathered configuration into a Supabase client: the resolved base URL supplies host and
 * scheme, the settings are copied across, and each configured plugin is installed with its own
 * config block.
 */
package ns

import app.api.BaseUrl
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.plugins.SupabasePlugin
import io.github.jan.supabase.plugins.SupabasePluginProvider
import kotlin.time.Duration.Companion.milliseconds

/**
 * Builds the Supabase client from [config], with the plugins it names that are on the class path.
 * The host goes through app.api.BaseUrl, like the app's other servers.
 */
@Suppress("UNCHECKED_CAST")
fun f_2(config: e_2): SupabaseClient {
    val url = BaseUrl.of("https://${config.host}/").trimEnd('/')
    // The scheme is stripped here and kept only as the HTTPS flag below.
    return createSupabaseClient(url.substringAfter("://"), ANON_KEY) {
        useHTTPS = url.startsWith("https://")
        defaultLogLevel = config.logLevel
        requestTimeout = config.network.timeout.milliseconds
        defaultSerializer = config.serializer
        ignoreModulesInUrl = config.options.ignoreModulesInUrl
        // Without an engine, the library's default is kept.
        config.engine.engine?.let { httpEngine = it }
        // Keys that are not plugin providers are skipped without error.
        config.plugins.forEach { (plugin, block) ->
            if (plugin is SupabasePluginProvider<*, *>) {
                install(plugin as SupabasePluginProvider<Any?, SupabasePlugin<Any?>>, block as (Any?) -> Unit)
            }
        }
    }
}

/** No key ships with the code; the client sends the public (anonymous) role's name as its key. */
private const val ANON_KEY = "anon"
