/*
 * Stores Gender in Room as its key string and reads it back by matching that key; null stays null
 * both ways.
 */
package app.shareddb

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.Gender

// Room type converters of the shared models the tables hold.
@ProvidedTypeConverter
class SharedConverters(val moshi: Moshi) {

    fun fromGender(value: Gender?): String? = value?.key

    /**
     * A key that matches no entry throws NoSuchElementException from first.
     */
    fun toGender(value: String?): Gender? = value?.let { key -> Gender.entries.first { it.key == key } }
}
