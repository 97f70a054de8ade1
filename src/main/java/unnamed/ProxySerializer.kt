/*
 * Delegates descriptor, serialize and deserialize for Tweet3 to the serializer that wrapSerializer
 * returns for Tweet3.SERIALIZER.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProxySerializer : KSerializer<Tweet3> {
    /**
     * This is created once, when the object initializes, and every call reuses it.
     */
    private val serializer: KSerializer<Tweet3> = wrapSerializer(Tweet3.SERIALIZER)

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun serialize(encoder: Encoder, value: Tweet3) {
        serializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Tweet3 {
        return serializer.deserialize(decoder)
    }
}
