/*
 * When run for a user, builds that user's file store from the factory and cleans it up by the
 * user's id; the task is always enabled.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Cleans up a user's temp folder.
 */
public class UserTempFolderCleanupTask(
        private val tempFolderFactory: UserFileStore.Factory,
        userManager: UserManager
) : PerUserTask(userManager) {

    override val enabled: Boolean = true

    override fun runForUser(userIdentifier: UserIdentifier) {
        tempFolderFactory.create(userIdentifier).cleanupForUser(userIdentifier.id)
    }
}
