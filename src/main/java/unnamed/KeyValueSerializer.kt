/*
 * Writing encodes the key as element 0 and the value as element 1 between beginStructure and
 * endStructure. Reading takes the sequential path when the decoder allows it, and otherwise loops
 * over decoded indices, then checks that both elements arrived before toResult rebuilds the value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

/**
 * Serializes a value made of a key and a value (a pair, a map entry) as a two-element structure:
 * element 0 is the key, element 1 the value. Subclasses say how to take the two apart and how to
 * build the result again.
 */
abstract class KeyValueSerializer<K, V, R>(
    protected val keySerializer: KSerializer<K>,
    protected val valueSerializer: KSerializer<V>
) : KSerializer<R> {

    /**
     * Extension properties that a subclass defines to take the key and value out of R.
     */
    protected abstract val R.key: K
    protected abstract val R.value: V

    protected abstract fun toResult(key: K, value: V): R

    override fun serialize(encoder: Encoder, value: R) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeSerializableElement(descriptor, 0, keySerializer, value.key)
        structure.encodeSerializableElement(descriptor, 1, valueSerializer, value.value)
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): R = decoder.decodeStructure(descriptor) {
        // A decoder that promises elements in order is read as 0 then 1 without asking for
        // indices.
        if (decodeSequentially()) {
            val key = decodeSerializableElement(descriptor, 0, keySerializer)
            val value = decodeSerializableElement(descriptor, 1, valueSerializer)
            return@decodeStructure toResult(key, value)
        }
        // MISSING marks an element not yet read, so a decoded null key or value is told apart from
        // an absent one.
        var key: Any? = MISSING
        var value: Any? = MISSING
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop; a repeated index overwrites the earlier value, and
                // any index but 0 or 1 throws.
                CompositeDecoder.DECODE_DONE -> break
                0 -> key = decodeSerializableElement(descriptor, 0, keySerializer)
                1 -> value = decodeSerializableElement(descriptor, 1, valueSerializer)
                else -> throw SerializationException("Invalid index: $index")
            }
        }
        // Input with only a key, or only a value, fails here rather than building a half-empty
        // result.
        if (key === MISSING) throw SerializationException("Element 'key' is missing")
        if (value === MISSING) throw SerializationException("Element 'value' is missing")
        @Suppress("UNCHECKED_CAST")
        toResult(key as K, value as V)
    }

    /**
     * A private object, so no decoded value can be identical to it.
     */
    private object MISSING
}
