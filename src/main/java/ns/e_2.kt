package ns

import az.d_2 as Engine
import io.github.jan.supabase.SupabaseSerializer
import io.github.jan.supabase.logging.LogLevel

/** The Supabase client's configuration, as gathered by its builder. */
class e_2(
    val host: String,
    val logLevel: LogLevel,
    val network: g_2,
    val serializer: SupabaseSerializer,
    val engine: Engine,
    val plugins: Map<Any?, Any?>,
    val options: b_2,
)
