/*
 * A shareable item that carries only a URL. It builds share content from the URL, writes and reads
 * it as the only Parcel field, and bases equality and hashing on it.
 */
package unnamed

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

class SharedBroadcast(private val url: String) : ShareableItem() {

    override val duration: Long? = null
    override val maxLength: Int? = 28

    override fun buildShareContent(res: Resources): ShareContent {
        val url = url
        // The message body is empty, and the URL follows a newline in both the message and the
        // last argument.
        return ShareContent(url, url, ShareMessage("", "\n$url"), "\n$url")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedBroadcast> = object : Parcelable.Creator<SharedBroadcast> {
            // The !! throws if the parcel holds a null string, and writeToParcel always writes the
            // non-null url.
            override fun createFromParcel(parcel: Parcel): SharedBroadcast = SharedBroadcast(parcel.readString()!!)
            override fun newArray(size: Int): Array<SharedBroadcast?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SharedBroadcast)
            return false
        val broadcast = other
        if (url != broadcast.url)
            return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "SharedBroadcast(url=$url)"
}
