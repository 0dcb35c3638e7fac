package az

import io.ktor.client.engine.HttpClientEngine

/** The Supabase client's HTTP engine; null lets the client pick the one on the class path. */
class d_2(val engine: HttpClientEngine? = null)
