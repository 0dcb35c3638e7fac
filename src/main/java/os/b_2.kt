package os

import io.github.jan.supabase.gotrue.Auth

/** The Supabase sign-in plugin's keys: b the key it is installed under. */
object b_2 {
    @JvmField val b: String = Auth.key
}
