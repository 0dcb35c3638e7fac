package app.timing

import io.github.jan.supabase.gotrue.Auth

/** Live-timing preferences, kept per signed-in user of the data server. */
class TimingPreferences(val auth: Auth)
