/*
 * A KSerializer for ScribeAssociation that sends its descriptor, decoding and encoding to one
 * serializer. That serializer is built once by wrapSerializer around ScribeAssociation.SERIALIZER.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DelegatingSerializer3 : KSerializer<ScribeAssociation> {
    private val serializer = wrapSerializer(ScribeAssociation.SERIALIZER)

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor
    override fun deserialize(decoder: Decoder) = serializer.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: ScribeAssociation) = serializer.serialize(encoder, value)
}
