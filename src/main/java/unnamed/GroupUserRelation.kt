/*
 * Enumerates five relation directions among current, group and other users.
 */
package unnamed

enum class GroupUserRelation {
    CurrentUserToGroupUser,
    GroupUserToCurrent,
    GroupUserToOther,
    CurrentUserToOther,
    OtherUserToCurrent
}
