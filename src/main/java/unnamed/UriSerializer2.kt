/*
 * Serializes Android Uri values by forwarding every call to one serializer built from Uri's
 * Parcelable CREATOR, so encoding, decoding and the descriptor all match that delegate.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer2 : KSerializer<Uri> {
    private val delegate: KSerializer<Uri> = parcelableSerializer(Uri.CREATOR)

    override fun deserialize(decoder: Decoder): Uri = delegate.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Uri) {
        delegate.serialize(encoder, value)
    }

    /**
     * Read from the delegate on each access rather than stored in a field.
     */
    override val descriptor: SerialDescriptor get() = delegate.descriptor
}
