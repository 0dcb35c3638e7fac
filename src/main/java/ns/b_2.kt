package ns

/** The Supabase client's options: [ignoreModulesInUrl] keeps module paths off the URL. */
class b_2(val ignoreModulesInUrl: Boolean = false)
