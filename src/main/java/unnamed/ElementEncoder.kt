/*
 * Declares an encoder that writes a structure one element at a time, addressing each element by
 * its descriptor and index. There is one typed method per primitive, plus methods that pass nested
 * and nullable values to a ValueSerializer. endStructure takes the same descriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

public interface ElementEncoder {
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    public fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    /**
     * Encodes a nested value at index through the given serializer. Because the serializer's type
     * parameter is contravariant, a serializer for any supertype of T is accepted.
     */
    public fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<in T>,
        value: T
    )

    /**
     * Nullable form of encodeSerializableElement: T is bound to non-null types, while value itself
     * may be null.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<in T>,
        value: T?
    )

    /**
     * Whether the element at [index] of [descriptor] should be encoded; by default every element is.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true

    public fun endStructure(descriptor: SerialDescriptor)
}
