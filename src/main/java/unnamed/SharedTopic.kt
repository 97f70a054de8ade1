/*
 * A parcelable share item identified only by a topic id. It writes that single long to a parcel,
 * and CREATOR reads it back. Equality and hashing both use the id. buildShareContent formats a URL
 * resource with the id and fills the share fields from it.
 */
package unnamed

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

class SharedTopic(private val topicId: Long) : ShareableItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(topicId)
    }

    /**
     * Two instances with the same id are equal even when they are different objects, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedTopic) return false
        return topicId == other.topicId
    }

    override fun hashCode() = topicId.hashCode()

    override fun toString() = "SharedTopic(_id=$topicId)"

    override val count: Int = 36
    /**
     * The timestamp is the topic id itself, so the share URL is built from the id.
     */
    override val timestamp: Long = topicId

    override fun buildShareContent(res: Resources): ShareContent {
        // For example, id 42 goes into the resource format as the string "42".
        val url = res.getString(ResourceIds49.m, timestamp.toString())
        return ShareContent(
            url = url,
            shortenedUrl = url,
            text = ShareLinkText(text = "", linkSuffix = "\n$url"),
            subject = "\n$url"
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedTopic> =
            object : Parcelable.Creator<SharedTopic> {
                override fun newArray(size: Int) = arrayOfNulls<SharedTopic>(size)
                // Reads the one long that writeToParcel wrote; this read must stay in step with
                // that write.
                override fun createFromParcel(inParcel: Parcel) = SharedTopic(inParcel.readLong())
            }
    }
}
