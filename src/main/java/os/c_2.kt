package os

/** The Supabase sign-in (Auth) plugin. */
typealias c_2 = io.github.jan.supabase.gotrue.Auth
