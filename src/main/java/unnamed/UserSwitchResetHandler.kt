package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Resets the database of each user it runs for.
 */
class UserSwitchResetHandler(userManager: UserManager) : PerUserTask(userManager) {
    override val shouldRethrow = true

    override fun runForUser(user: UserIdentifier) {
        // Each call touches only the given user's DM graph database.
        DmGraph.forUser(user).databaseHelper.reset()
    }
}
