/*
 * Exposes one shared KSerializer for ParcelableData. It delegates the descriptor, decoding and
 * encoding to a serializer built from the type's CREATOR.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The private constructor leaves instance as the only object, so the inner serializer is built
 * just once.
 */
class ParcelableDataSerializer private constructor() : KSerializer<ParcelableData> {
    private val serializer: KSerializer<ParcelableData> =
        ParcelableSerializers.parcelableSerializer(ParcelableData.CREATOR)

    override val descriptor: SerialDescriptor get() =
        serializer.descriptor

    override fun deserialize(decoder: Decoder): ParcelableData {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: ParcelableData) {
        serializer.serialize(encoder, value)
    }

    companion object {
        @JvmField
        val instance: ParcelableDataSerializer = ParcelableDataSerializer()
    }
}
