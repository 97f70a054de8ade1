/*
 * Serializes SerializableModel through a delegate that wrapSerializer builds from SERIALIZER.
 * Encoding, decoding and the descriptor are all forwarded to it, and decoded values are cast back
 * to SerializableModel.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SerializableModelSerializer : KSerializer<SerializableModel> {

    private val delegate = wrapSerializer(SerializableModel.SERIALIZER)

    override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder) as SerializableModel

    override fun serialize(encoder: Encoder, value: SerializableModel) = delegate.serialize(encoder, value)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
