/*
 * Immutable value holding the current user, the list ID, name and description, the display
 * location and the request type.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class RecommendedUsersParams(
    val currentUser: UserIdentifier,
    val listId: String,
    val listName: String,
    val listDescription: String,
    val displayLocation: String,
    val requestType: MembersRequestType
)
