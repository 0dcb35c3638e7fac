package ar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/** The Date adapter (RFC 3339 text). */
@Suppress("UNUSED_PARAMETER")
fun k0_2(kind: Int): JsonAdapter<Date> = Rfc3339DateJsonAdapter()
