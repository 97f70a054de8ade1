/*
 * Distinguishes a trusted friends list's current members from recommended ones.
 */
package unnamed

enum class TrustedFriendsMemberType {
    MEMBERS,

    RECOMMENDED
}
