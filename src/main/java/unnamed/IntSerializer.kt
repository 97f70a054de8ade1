/*
 * Serializes Int values directly through the encoder's and decoder's int methods, with a
 * descriptor whose serial name is kotlin.Int.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [kotlin.Int].
 */
object IntSerializer : KSerializer<Int> {

    /**
     * Built once when the object is initialized and shared by every use of the serializer.
     */
    override val descriptor: SerialDescriptor =
        ozs("kotlin.Int", mzs.f)

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }
}
