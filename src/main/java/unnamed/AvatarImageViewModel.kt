/*
 * Holds the data for drawing an avatar: an image URL, an optional username and index, and an icon
 * resource worked out once at construction from the friend type. equals, hashCode and toString are
 * written by hand over the five constructor values, so two models are equal exactly when those
 * values match.
 */
package unnamed

import tv.periscope.android.api.PsUser

class AvatarImageViewModel(
    val url: String?,
    private val friendType: PsUser.FriendType,
    private val shouldBindIcon: Boolean = true,
    val username: String? = "",
    val index: Long? = 0L
) {

    /**
     * Only TWITTER, FACEBOOK and GOOGLE map to an icon. Any other friend type, or shouldBindIcon
     * set to false, yields 0.
     */
    val iconRes = if (shouldBindIcon) {
            when (friendType) {
                PsUser.FriendType.TWITTER -> FriendTypeIcons.TWITTER_ICON
                PsUser.FriendType.FACEBOOK -> FriendTypeIcons.FACEBOOK_ICON
                PsUser.FriendType.GOOGLE -> FriendTypeIcons.GOOGLE_ICON
                else -> 0
            }
        } else {
            0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AvatarImageViewModel) return false

        if (url != other.url) return false
        if (friendType != other.friendType) return false
        if (shouldBindIcon != other.shouldBindIcon) return false
        if (username != other.username) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + friendType.hashCode()
        result = 31 * result + if (shouldBindIcon) 1 else 0
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarImageViewModel(url=$url, friendType=$friendType, shouldBindIcon=$shouldBindIcon, username=$username, index=$index)"
    }
}
