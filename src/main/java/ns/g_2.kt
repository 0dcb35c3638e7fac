package ns

/** The Supabase client's network settings: request timeout (ms), HTTP overrides, HTTPS. */
class g_2(val timeout: Long, val httpOverrides: List<Any?>, val secure: Boolean)
