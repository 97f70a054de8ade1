/*
 * Lets kotlinx.serialization store a Parcelable as one byte-array element. Encoding writes the
 * value to a Parcel, marshalls it to bytes and encodes them. Decoding unmarshalls the bytes and
 * rebuilds the value through the supplied Creator, so both directions depend on the type's own
 * parcel write and read logic.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Suppress("FunctionName")
internal class ParcelableSerializer<T : Parcelable>(private val creator: Parcelable.Creator<T>) :
    KSerializer<T> {
    private val bytesSerializer = ByteArraySerializer()
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ParcelablePayload") {
            element("parcelablePayload", bytesSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): T {
        val array = bytesSerializer.deserialize(decoder)
        return Parcel.obtain().let {
            it.unmarshall(array, 0, array.size)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Creator reads.
            it.setDataPosition(0)
            val item = creator.createFromParcel(it)
            it.recycle()
            item
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        // writeToParcel gets flags of 0, and the parcel is recycled only after its bytes have been
        // encoded.
        Parcel.obtain().let {
            value.writeToParcel(it, 0)
            val array = it.marshall()
            bytesSerializer.serialize(encoder, array)
            it.recycle()
        }
    }
}
