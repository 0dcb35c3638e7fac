package ns

import io.github.jan.supabase.logging.LogLevel

/** The Supabase client's log levels: b the default. */
object c_2 {
    @JvmField val b = LogLevel.INFO
}
