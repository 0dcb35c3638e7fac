/*
 * Lets Moshi read and write an OnboardingPart as its bare key string, so a part with key "x" is
 * written as "x". Any string is accepted on reading.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.OnboardingPart

/** Reads and writes an onboarding part as its key. */
class OnboardingPartAdapter {
    @ToJson
    fun toJson(part: OnboardingPart): String = part.key

    @FromJson
    fun fromJson(key: String): OnboardingPart = OnboardingPart(key)
}
