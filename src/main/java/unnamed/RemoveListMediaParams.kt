package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Data class that holds the parameters to remove list media.
 */
data class RemoveListMediaParams(
    val ownerId: UserIdentifier,
    val listId: String
)
