package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * All serialization goes through a Parcelable-based serializer built from Tweet2.CREATOR.
 */
object ParcelableSerializer : KSerializer<Tweet2> {
    private val delegate: KSerializer<Tweet2> = ParcelableSerializers.parcelableSerializer(
        Tweet2.CREATOR
    )

    override fun deserialize(decoder: Decoder): Tweet2 {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Tweet2) {
        delegate.serialize(encoder, value)
    }

    /**
     * Taken from the delegate so the descriptor matches what is actually encoded.
     */
    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
