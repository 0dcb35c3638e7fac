package ns

import io.github.jan.supabase.SupabaseClient

/** The app's Supabase client: the library's client it was built as. */
interface d_2 {
    val client: SupabaseClient
}
