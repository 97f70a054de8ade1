/*
 * Lets kotlinx.serialization handle Uri by delegating the descriptor, encoding and decoding to a
 * serializer built from Uri's Parcelable CREATOR.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer3 : KSerializer<Uri> {
    /**
     * Built once when the object initializes and shared by every call.
     */
    private val serializer: KSerializer<Uri> = ParcelableSerializers.parcelableSerializer(Uri.CREATOR)

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): Uri {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Uri) {
        serializer.serialize(encoder, value)
    }
}
