package ar

import com.squareup.moshi.Moshi

/** Builds the Moshi instance from everything added to [builder]. */
fun i0_2(builder: f0_2): Moshi = builder.builder.build()
