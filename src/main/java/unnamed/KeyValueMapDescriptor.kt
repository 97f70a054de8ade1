/*
 * Answers kotlinx.serialization's questions about a map structure from two element descriptors and
 * a serial name; subclasses supply what else SerialDescriptor needs. Element names are index
 * strings, no element is optional or annotated, and the descriptor returned alternates by index
 * parity.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * The descriptor of a map: its entries are written key, value, key, value, ..., so even indices take
 * the key descriptor and odd ones the value descriptor.
 */
@OptIn(SealedSerializationApi::class)
abstract class KeyValueMapDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.MAP
    /**
     * Two elements, one key and one value, describe the shape, while entry indices keep counting
     * past 1.
     */
    override val elementsCount: Int = 2

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Names parse back to indices: "3" gives 3, while a name such as "k" throws.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean {
        // Negative indices are rejected here and in the next two lookups; larger ones are accepted
        // since entries repeat.
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        // Index 5 is odd, so it gets the value descriptor.
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any KeyValueMapDescriptor subclass can be equal to this one, as only the name and the
        // two descriptors are compared.
        if (other !is KeyValueMapDescriptor) return false
        return serialName == other.serialName && keyDescriptor == other.keyDescriptor &&
            valueDescriptor == other.valueDescriptor
    }

    /**
     * Mixes the same three fields that equals compares, so equal descriptors hash alike.
     */
    override fun hashCode(): Int =
        (serialName.hashCode() * 31 + keyDescriptor.hashCode()) * 31 + valueDescriptor.hashCode()

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
