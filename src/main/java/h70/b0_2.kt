package h70

import okhttp3.OkHttpClient

/** Builds the OkHttp client [builder] describes. */
fun b0_2(builder: a0_2): OkHttpClient = OkHttpClient.Builder().apply {
    builder.c.forEach { addInterceptor(it) }
    builder.e?.let { eventListenerFactory(it) }
    builder.h?.let { authenticator(it) }
}.build()
