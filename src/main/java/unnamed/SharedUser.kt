/*
 * Makes a user shareable by building localized share text from the profile fields, and round-trips
 * those fields through a Parcel. A null username, name or bio is formatted as an empty string.
 */
package unnamed

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

data class SharedUser(
    private val userId: Long,
    private val username: String?,
    private val name: String?,
    private val bio: String?
) : ShareableItem() {
    override val type: Int = 3
    override val id: Long = userId

    override fun buildShareContent(res: Resources): ShareContent {
        // The profile link is built first because it is embedded in both the long and short texts
        // and is returned as the first two ShareContent values.
        val shareUrl = res.getString(R.string.user_share_link, username.orEmpty())
        val fallbackText = res.getString(R.string.user_share_title, name.orEmpty(), username.orEmpty())
        val textWithUrl = res.getString(R.string.user_share_text, name.orEmpty(), username.orEmpty(), bio.orEmpty(), shareUrl)
        val message = ShareMessage(fallbackText, textWithUrl)
        val shortText = res.getString(R.string.user_share_short_text, name.orEmpty(), username.orEmpty(), shareUrl)
        return ShareContent(shareUrl, shareUrl, message, shortText)
    }

    // Parcelable below

    override fun describeContents() = 0

    /**
     * The write order here must match the reads in createFromParcel, since a Parcel is read back
     * in sequence without field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(username)
        out.writeString(name)
        out.writeString(bio)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharedUser> = object : Parcelable.Creator<SharedUser> {
            // Named arguments map each sequential read onto its field, in the same order
            // writeToParcel used: id, username, name, bio.
            override fun createFromParcel(parcel: Parcel) = SharedUser(
                userId = parcel.readLong(),
                username = parcel.readString(),
                name = parcel.readString(),
                bio = parcel.readString()
            )

            override fun newArray(size: Int): Array<SharedUser?> = arrayOfNulls(size)
        }
    }
}
