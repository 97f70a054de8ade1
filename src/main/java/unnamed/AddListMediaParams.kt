/*
 * Immutable parameters naming the owner, list and media to add.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class AddListMediaParams(val ownerId: UserIdentifier, val listId: String, val mediaId: String)
