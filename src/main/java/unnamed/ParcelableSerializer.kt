/*
 * The descriptor is the byte array's own, so any format sees a plain byte-array value and never
 * sees the Tweet's fields. Each direction obtains a temporary Parcel and recycles it once the
 * bytes or the object have been extracted.
 */
package unnamed

import android.os.Parcel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * All serialization goes through the post's Parcel form, made and read by Tweet.CREATOR, kept as
 * one byte-array element.
 */
object ParcelableSerializer : KSerializer<Tweet> {
    private val delegate: KSerializer<ByteArray> = ByteArraySerializer()

    override fun deserialize(decoder: Decoder): Tweet {
        val array = delegate.deserialize(decoder)
        val parcel = Parcel.obtain()
        // unmarshall leaves the read position at the end of the data, so the parcel must be
        // rewound before createFromParcel; otherwise it would read from past the data.
        parcel.unmarshall(array, 0, array.size)
        parcel.setDataPosition(0)
        val tweet = Tweet.CREATOR.createFromParcel(parcel)
        // Recycling here is possible because createFromParcel has already consumed the data.
        parcel.recycle()
        return tweet
    }

    override fun serialize(encoder: Encoder, value: Tweet) {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // The bytes are taken before recycle, since a recycled parcel may be reused.
        val array = parcel.marshall()
        parcel.recycle()
        delegate.serialize(encoder, array)
    }

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor
}
