/*
 * Serializes UnsignedByte as an inline value whose encoded form is one Byte. The descriptor, named
 * "kotlin.UByte", wraps Byte's serializer. Both directions go through encodeInline and
 * decodeInline with that descriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object UByteSerializer : KSerializer<UnsignedByte> {
    override val descriptor: SerialDescriptor = InlineDescriptors.create(
        "kotlin.UByte",
        Byte.serializer()
    )

    override fun deserialize(decoder: Decoder): UnsignedByte =
        UnsignedByte(decoder.decodeInline(descriptor).decodeByte())

    override fun serialize(encoder: Encoder, value: UnsignedByte) {
        encoder.encodeInline(descriptor).encodeByte(value.data)
    }
}
