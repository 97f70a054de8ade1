/*
 * Serializes MediaAttachment3 by delegating every operation to a wrapped
 * MediaAttachmentSerializer. descriptor is a getter, not a stored value, so it reads serializer at
 * call time, after the object's initializer has set it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OvnSerializer : KSerializer<MediaAttachment3> {
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): MediaAttachment3 {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: MediaAttachment3) {
        return serializer.serialize(encoder, value)
    }

    private val serializer = wrapSerializer(MediaAttachmentSerializer())
}
