package app.di

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.plugins.PluginManager

// The library members ProviderFactory calls by their shrunk names.

/** The installed plugins by key. */
val PluginManager.a: Map<String, Any> get() = installedPlugins

/** The Supabase client's plugin manager. */
val SupabaseClient.h: PluginManager get() = pluginManager
