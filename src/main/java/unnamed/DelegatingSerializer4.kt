/*
 * Forwards every EditableImage serialization call to a serializer made once by wrapSerializer from
 * EditableImage.SERIALIZER, so its descriptor, encoding and decoding all come from the same
 * delegate.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Delegating serializer for [EditableImage].  */
public object DelegatingSerializer4 : KSerializer<EditableImage> {

    /**
     * Built once when the object is initialized and shared by all three members.
     */
    private val delegate: KSerializer<EditableImage> =
        wrapSerializer(EditableImage.SERIALIZER)

    override fun deserialize(decoder: Decoder): EditableImage {
        return delegate.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: EditableImage) {
        delegate.serialize(encoder, value)
    }
}
