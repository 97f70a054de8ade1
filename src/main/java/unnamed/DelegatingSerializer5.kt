/*
 * Serializes Community2 by forwarding serialize, deserialize and descriptor to the serializer that
 * wrapSerializer builds from Community2.SERIALIZER2. That serializer is built once, when this
 * object is first initialised.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DelegatingSerializer5 : KSerializer<Community2> {
    private val serializer: KSerializer<Community2> = wrapSerializer(Community2.SERIALIZER2)

    override fun deserialize(decoder: Decoder): Community2 {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Community2) = serializer.serialize(encoder, value)

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor
}
