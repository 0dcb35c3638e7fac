/*
 * Describes serialized types, and collects a class descriptor's named elements in the order they
 * are added. A name already used is refused.
 */
package serialization

/** Describes a serialized type: its name and its elements' names and descriptors. */
interface TypeDescriptor {
    val serialName: String
    fun elementName(index: Int): String
    fun elementDescriptor(index: Int): TypeDescriptor
}

/** Collects the elements of a class descriptor being built. */
class DescriptorBuilder {
    val elements = ArrayList<Pair<String, TypeDescriptor>>()

    companion object {
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: TypeDescriptor) {
            // The check scans every element added so far. A duplicate name throws
            // IllegalArgumentException and leaves the list unchanged.
            require(builder.elements.none { it.first == name }) { "Element with name '$name' is already registered" }
            builder.elements.add(name to descriptor)
        }
    }
}
