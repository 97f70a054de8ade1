/*
 * Serializes MediaFile by forwarding every call to one serializer, built once when the object
 * initializes by passing a new MediaFileSerializer to wrapSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DelegatingKSerializer : KSerializer<MediaFile> {

    private val serializer: KSerializer<MediaFile> = wrapSerializer(MediaFile.MediaFileSerializer())

    override fun deserialize(decoder: Decoder): MediaFile {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: MediaFile) {
        return serializer.serialize(encoder, value)
    }

    /**
     * Read through on each access, so it always matches the delegate's descriptor.
     */
    override val descriptor: SerialDescriptor
        get() =  serializer.descriptor

}
