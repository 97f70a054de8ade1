/*
 * Serializes any Parcelable subtype as one byte-array element without needing its Creator up
 * front. The bytes hold the runtime class name followed by the parcel payload. Decoding reads that
 * name, finds the class's static CREATOR by reflection and lets it read the rest, so both sides
 * must keep this name-then-payload order.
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
internal class PolymorphicParcelSerializer<T : Parcelable> : KSerializer<T> {
    private val bytesSerializer = ByteArraySerializer()
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ParcelablePayload") {
            element("parcelablePayload", bytesSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): T {
        val array = bytesSerializer.deserialize(decoder)
        return Parcel.obtain().let {
            it.unmarshall(array, 0, array.size)
            it.setDataPosition(0)
            // A null name makes the !! throw, and the name must also resolve through Class.forName
            // in the decoding process.
            val className = it.readString()!!
            // CREATOR is a static field, so it is read with a null receiver, and the cast to the
            // requested T is unchecked.
            val creatorField = Class.forName(className).getField("CREATOR").let { field ->
                field.get(null)
            } as Parcelable.Creator<T>
            val output = creatorField.createFromParcel(it)
            it.recycle()
            output
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        Parcel.obtain().let {
            // The class name precedes the payload so its CREATOR can be looked up when decoding.
            it.writeString(value::class.java.name)
            value.writeToParcel(it, 0)
            val array = it.marshall()
            bytesSerializer.serialize(encoder, array)
            it.recycle()
        }
    }
}
