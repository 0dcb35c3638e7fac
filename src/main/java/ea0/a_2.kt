/*
 * Overrides none of Converter.Factory's methods, whose defaults return null. So for every type,
 * Retrofit asks the next registered factory.
 */
package ea0

import com.squareup.moshi.Moshi
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's Moshi converter factories by kind; c(moshi) converts every body through Moshi. The
 * numbered kinds convert no type of their own, so the bodies reach the c(moshi) converter.
 */
@Suppress("UNUSED_PARAMETER")
class a_2(val moshi: Moshi, val kind: Int) : Converter.Factory() {
    companion object {
        /**
         * Each call creates a new factory over the given Moshi instance.
         */
        fun c(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
    }
}
