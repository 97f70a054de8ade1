/*
 * Wraps a serializer for a non-null type so that it can encode and decode null as well. It writes
 * a not-null mark or a null, and reading checks that mark first. Two instances are equal when they
 * wrap equal serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The [KSerializer] for a nullable [T].
 * Use this serializer when you have to serialize/deserialize nullable values.
 */
internal class NullableSerializer<T : Any>(private val serializer: KSerializer<T>) : KSerializer<T?> {
    /**
     * The nullable descriptor tells formats that this value may be null.
     */
    override val descriptor: SerialDescriptor = serializer.descriptor.nullable

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            // The not-null mark is written before the value so that deserialize can tell it apart
            // from a null.
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): T? {
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(serializer)
        } else {
            decoder.decodeNull()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NullableSerializer<*>

        if (serializer != other.serializer) return false

        return true
    }

    /**
     * The hash comes only from the wrapped serializer, which matches equals.
     */
    override fun hashCode(): Int = serializer.hashCode()
}
