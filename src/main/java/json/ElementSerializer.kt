/*
 * Holds kotlinx.serialization's serializer for any JsonElement: object, array or primitive.
 */
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** The JSON element serializer. */
object ElementSerializer {
    val instance: KSerializer<JsonElement> = JsonElement.serializer()
}
