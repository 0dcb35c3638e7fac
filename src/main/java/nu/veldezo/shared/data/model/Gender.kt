/*
 * Moshi writes a Gender as its key and reads it back by exact match; any other string, "Male"
 * included, reads as null.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class Gender(val key: String) { MALE("male"), FEMALE("female"), OTHER("other") }

// Reads and writes a Gender as its key.
class GenderJsonAdapter {
    @ToJson
    fun toJson(gender: Gender): String = gender.key

    @FromJson
    fun fromJson(key: String): Gender? = Gender.entries.firstOrNull { it.key == key }
}
