/*
 * Matches items that the parent filter accepts and that the current user owns.
 */
package unnamed

class CurrentUserFilter(currentUserId: Long) : CurrentUserFilter2(currentUserId) {
    override fun matchesItem(item: Any): Boolean {
        return super.matchesItem(item) && isOwnedByCurrentUser(getEntry(item))
    }
}
