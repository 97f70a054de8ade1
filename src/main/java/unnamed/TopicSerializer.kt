/*
 * Serializes TopicsEntity values by handing the descriptor, encoding and decoding to one
 * polymorphic Parcel-based serializer. Exposing it as an object lets kotlinx.serialization code
 * refer to it directly.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TopicSerializer : KSerializer<TopicsEntity> {
    private val serializer = ParcelableSerializers.polymorphicParcelSerializer<TopicsEntity>()

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor
    override fun deserialize(decoder: Decoder): TopicsEntity = serializer.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: TopicsEntity) = serializer.serialize(encoder, value)
}
