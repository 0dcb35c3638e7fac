package app.timing

import com.squareup.moshi.Moshi

/** Converts live timing rows through the app's Moshi. */
class TimingConverters(val moshi: Moshi)
