/*
 * A kotlinx.serialization serializer for Byte that passes values straight to the encoder's and
 * decoder's byte primitives, under a descriptor named kotlin.Byte.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer2 : KSerializer<Byte> {
    override val descriptor: SerialDescriptor =
        ozs("kotlin.Byte", mzs.b)

    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()

    override fun serialize(encoder: Encoder, value: Byte) {
        encoder.encodeByte(value)
    }
}
