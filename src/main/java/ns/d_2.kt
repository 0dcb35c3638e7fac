package ns

/** The Supabase client. */
typealias d_2 = io.github.jan.supabase.SupabaseClient
