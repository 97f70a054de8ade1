/*
 * Describes a collection to kotlinx.serialization as a LIST structure in which every element
 * shares one descriptor. Element names are index strings, so getElementIndex parses them back ("3"
 * gives 3). Equality and hash code use only the element descriptor and serial name, so two
 * different subclasses with the same name and element type count as equal.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * The descriptor of a list-like collection (lists, sets, arrays): one element descriptor for every
 * index, the index as the element's name. Subclasses give the serial name.
 */
@OptIn(SealedSerializationApi::class)
abstract class ListLikeDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * Reports one element even though a list holds any number, since every index maps to the same
     * element descriptor.
     */
    override val elementsCount: Int = 1

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        // Any non-negative index is accepted, however large, since all elements are alike; no
        // element is optional.
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListLikeDescriptor) return false
        return elementDescriptor == other.elementDescriptor && serialName == other.serialName
    }

    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
