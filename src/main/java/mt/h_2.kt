package mt

import io.github.jan.supabase.realtime.Realtime

/** The realtime plugin of the Supabase client: c is its provider. */
object h_2 {
    @JvmField val c = Realtime
}
