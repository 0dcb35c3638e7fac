package ns

/** The Supabase client's serializer. */
typealias h_2 = io.github.jan.supabase.SupabaseSerializer
