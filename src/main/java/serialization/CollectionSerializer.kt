/*
 * Supplies a list serializer for any element serializer, and the built-in String serializer. The
 * kind argument is ignored, so every call gives a plain list serializer.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The serializer of lists of [element]. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun <T> CollectionSerializer(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)

/** The String serializer. */
object StringValueSerializer {
    val instance: KSerializer<String> = String.serializer()
}
