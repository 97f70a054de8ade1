/*
 * Sealed row models (header, user, action), each passing a Long id to the base class derived from
 * its title resource or its user.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

sealed class ListItem4(val id: Long) {
    /**
     * The id is the title resource value, the same rule ActionItem uses.
     */
    data class HeaderItem(
        val title: Int,
        val size: Int? = null,
        val openSpots: Int? = 0,
        val isLoading: Boolean = false
    ) : ListItem4(title.toLong())
    /**
     * Id is twitterUserId's hashCode widened to Long, so equal user ids always give equal row ids
     * regardless of the other fields.
     */
    data class UserItem(
        val user: RoomUserItem,
        val profileUser: RoomUserItem? = null,
        val enabled: Boolean = true,
        val invited: Boolean = false,
        val removed: Boolean = false
    ) : ListItem4(user.twitterUserId.hashCode().toLong())
    data class ActionItem(
        val title: Int,
        val openSpots: Int = 0
    ) : ListItem4(title.toLong())
}
