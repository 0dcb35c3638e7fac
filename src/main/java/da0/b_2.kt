package da0

import retrofit2.Converter
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The plain-text (scalars) converter factory. */
@Suppress("UNUSED_PARAMETER")
fun b_2(kind: Int): Converter.Factory = ScalarsConverterFactory.create()
