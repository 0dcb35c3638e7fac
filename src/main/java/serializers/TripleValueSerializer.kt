/*
 * Declares a serializer that exposes its type descriptor, and a triple serializer that holds one
 * such serializer per component.
 */
package serializers

import serialization.TypeDescriptor

/** A serializer of one value, by its descriptor. */
interface ValueSerializer {
    val descriptor: TypeDescriptor
}

/** Serializes a triple with one serializer per component. */
class TripleValueSerializer(
    val firstSerializer: ValueSerializer,
    val secondSerializer: ValueSerializer,
    val thirdSerializer: ValueSerializer,
)
