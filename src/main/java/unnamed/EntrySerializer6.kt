/*
 * Serializes EditableAnimatedGif by forwarding the descriptor, decoding and encoding to one
 * serializer that wrapSerializer builds once around EditableAnimatedGif.SERIALIZER, so every call
 * shares that wrapped instance.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EntrySerializer6 : KSerializer<EditableAnimatedGif> {
    private val delegate = wrapSerializer(EditableAnimatedGif.SERIALIZER)

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun deserialize(decoder: Decoder): EditableAnimatedGif {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: EditableAnimatedGif) {
        delegate.serialize(encoder, value)
    }
}
