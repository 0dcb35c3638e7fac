package app.timing

import android.content.Context
import app.data.local.CheerDao
import app.data.local.RaceRepository
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime

/** Live cheers from the data server (its database and realtime plugins), stored with the races. */
class LiveCheerRepository(
    val converters: TimingConverters,
    val supabase: SupabaseClient,
    val postgrest: Postgrest,
    val realtime: Realtime,
    val cheerDao: CheerDao,
    val raceCacheDao: RaceRepository,
    val context: Context,
)
