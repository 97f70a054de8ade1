/*
 * A MediaAttachment serializer that forwards decoding, encoding and its descriptor to a serializer
 * that wrapSerializer builds from MediaAttachment.SERIALIZER.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MediaAttachmentDelegatingSerializer : KSerializer<MediaAttachment> {
    /**
     * Built once, when the object initialises.
     */
    private val delegate: KSerializer<MediaAttachment> =
            wrapSerializer(MediaAttachment.SERIALIZER)

    override fun deserialize(decoder: Decoder): MediaAttachment = delegate.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: MediaAttachment) = delegate.serialize(encoder, value)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
