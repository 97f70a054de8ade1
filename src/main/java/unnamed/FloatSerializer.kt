/*
 * Serializes Kotlin Float values with kotlinx.serialization as a primitive float, passing each
 * value straight to the encoder's or decoder's float methods.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FloatSerializer : KSerializer<Float> {
    /**
     * The descriptor carries the serial name kotlin.Float and the kind FLOAT.
     */
    override val descriptor: SerialDescriptor = ozs("kotlin.Float", PrimitiveKind.FLOAT)
    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()
    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)
}
