/*
 * Serializes ULong as an inline Long using the built-in ULong descriptor; toLong and toULong
 * reinterpret the same 64 bits, so ULong.MAX_VALUE is written as -1 and reads back unchanged.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        ULong.serializer().descriptor
    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
