/*
 * Shareable item wrapping a single URL. It can be parcelled, and equality and hashing depend only
 * on the URL. Sharing builds content in which the URL appears as the full link, the shortened
 * link, a link suffix and the subject, and the item has no timestamp or count.
 */
package unnamed

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

class SharedLink(private val url: String) : ShareableItem() {

    override fun getTimestamp(): Long? = null
    override fun getCount(): Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The URL is the only parcelled field, so CREATOR must read exactly one string back in the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedLink) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "SharedLink(url=$url)"
    }

    /**
     * The same URL serves as both full and shortened link. The text body is empty, and the link
     * and subject are the URL on a new line.
     */
    override fun buildShareContent(res: Resources): ShareContent =
        ShareContent(
            url = url,
            shortenedUrl = url,
            text = ShareLinkText(text = "", linkSuffix = "\n$url"),
            subject = "\n$url"
        )

    companion object CREATOR : Parcelable.Creator<SharedLink> {
        override fun createFromParcel(parcel: Parcel): SharedLink {
            // readString()!! throws if the parcel holds a null string where the URL should be.
            return SharedLink(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SharedLink?> {
            return arrayOfNulls(size)
        }
    }
}
