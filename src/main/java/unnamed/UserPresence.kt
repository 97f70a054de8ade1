/*
 * Holds a user's presence as two nullable parts, fleets and spaces.
 */
package unnamed

data class UserPresence(
    val fleets: ThreadReadState?,
    val spaces: UserPresenceSpaces?
)
