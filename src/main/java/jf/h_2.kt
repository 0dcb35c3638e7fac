package jf

import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime

/** Shrunk helpers: A gives the Supabase client's realtime plugin. */
object h_2 {
    fun A(supabase: ns.d_2): Realtime = supabase.client.realtime
}
