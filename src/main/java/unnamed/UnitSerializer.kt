/*
 * Serializes Kotlin's Unit by delegating the descriptor, encoding and decoding to an object
 * serializer named kotlin.Unit.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {
    private val objectSerializer = ObjectSerializer<Unit>("kotlin.Unit", Unit)

    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor

    private fun decodeUnit(decoder: Decoder) {
        objectSerializer.deserialize(decoder)
    }

    /**
     * The decoded result is discarded, so deserialize returns Unit whenever decoding completes.
     */
    override fun deserialize(decoder: Decoder) = decodeUnit(decoder)

    override fun serialize(encoder: Encoder, value: Unit) = objectSerializer.serialize(encoder, value)
}
