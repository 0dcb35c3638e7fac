package com.google.android.gms.internal.measurement

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest

/** Shrunk Supabase helpers: n gives the client's database (PostgREST) plugin. */
object y3_2 {
    fun n(client: SupabaseClient): Postgrest = client.postgrest
}
