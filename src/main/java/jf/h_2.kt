package jf

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime

/** Shrunk helpers: A gives the Supabase client's realtime plugin. */
object h_2 {
    fun A(client: SupabaseClient): Realtime = client.realtime
}
