package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * This class iterates all users, and calls [runForUser]
 * for each one. A failure is rethrown unless [shouldRethrow] returns true.
 */
abstract class PerUserTask(private val userManager: UserManager) :
    SelectionListener {
    /**
     * Final, so subclasses act only through runForUser and shouldRethrow.
     */
    final override fun onDismiss() {
        for (id: UserIdentifier in userManager.allUserIds()) {
            try {
                runForUser(id)
            } catch (e: Exception) {
                // A rethrow ends the loop and skips later users; otherwise iteration continues.
                if (!shouldRethrow()) {
                    throw e
                }
            }
        }
    }

    abstract fun runForUser(user: UserIdentifier)

    abstract fun shouldRethrow(): Boolean
}
