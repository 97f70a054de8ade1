/*
 * Wraps a SerialDescriptor so that it reports itself as nullable and appends "?" to its serial
 * name. Every element query, the kind and isInline are delegated to the wrapped descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class h7z(val original: SerialDescriptor) : SerialDescriptor, i84 {

    override val serialName: String = "${original.serialName}?"

    /**
     * Computed once from original at construction and returned by a() after that.
     */
    private val cachedNames: Set<String> = original.a()

    override fun a(): Set<String> = cachedNames

    override val isNullable: Boolean get() = true

    override val elementsCount: Int get() = original.elementsCount

    override val kind get() = original.kind

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override val isInline: Boolean get() = original.isInline

    /**
     * Equal only to another h7z that wraps an equal descriptor, so it never equals the unwrapped
     * original; the hash is likewise derived from original.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is h7z && original == other.original
    }

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}
