/*
 * Per-user task that, when run for a user, deletes that user's direct-message database; onDelete
 * returns its argument unchanged and shouldRethrow always returns true.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AccountDeleteProcess(userManager: UserManager) : PerUserTask(userManager) {
    private val enabled = true
    override fun onDelete(totalDeletion: Boolean): Boolean {
        return totalDeletion
    }

    override fun shouldRethrow(): Boolean {
        return enabled
    }

    override fun runForUser(userIdentifier: UserIdentifier) {
        DmGraph.get(userIdentifier)
            .getDatabaseHelper().deleteDatabase()
    }
}
