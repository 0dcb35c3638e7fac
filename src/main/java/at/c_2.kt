package at

import io.github.jan.supabase.postgrest.Postgrest

/** The database (PostgREST) plugin of the Supabase client: a is its provider. */
object c_2 {
    @JvmField val a = Postgrest
}
