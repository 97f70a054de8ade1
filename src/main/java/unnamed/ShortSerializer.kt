/*
 * Serializes Short values through the format's own short primitives, so each format picks the
 * encoded form; the descriptor uses the serial name kotlin.Short.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ShortSerializer : KSerializer<Short> {
    override val descriptor: SerialDescriptor = ozs("kotlin.Short", mzs.h)
    override fun deserialize(decoder: Decoder): Short = decoder.decodeShort()
    override fun serialize(encoder: Encoder, value: Short): Unit = encoder.encodeShort(value)
}
