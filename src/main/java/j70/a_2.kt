package j70

import okhttp3.logging.HttpLoggingInterceptor

/** The HTTP logging interceptor; [level] 1 logs request and response lines. */
fun a_2(level: Int): HttpLoggingInterceptor =
    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.entries[level])
