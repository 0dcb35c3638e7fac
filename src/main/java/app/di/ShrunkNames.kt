package app.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.Auth
import io.github.jan.supabase.plugins.PluginManager

// The library members ProviderFactory calls by their shrunk names.

/** EnumJsonAdapter.withUnknownFallback. */
fun <T : Enum<T>> EnumJsonAdapter<T>.i(fallback: T?): EnumJsonAdapter<T> = withUnknownFallback(fallback)

/** JsonAdapter.nullSafe. */
fun <T> JsonAdapter<T>.e(): JsonAdapter<T> = nullSafe()

/** The sign-in plugin's provider. */
val Auth.Companion.d: Auth.Companion get() = this

/** The installed plugins by key. */
val PluginManager.a: Map<String, Any> get() = installedPlugins

/** The Supabase client's plugin manager. */
val SupabaseClient.h: PluginManager get() = pluginManager
