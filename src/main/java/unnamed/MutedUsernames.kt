/*
 * Keeps a set of muted usernames compared without regard to case, by lowercasing both stored and
 * queried names with the same locale.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class MutedUsernames {
    private val usernames: MutableSet<String> = mutableSetOf()

    fun addUsernames(newUsernames: Collection<String>) {
        usernames.addAll(newUsernames.map { it.lowercase(LocaleUtils.locale()) })
    }

    /**
     * Matches only if the query lowercases to a stored name, so adding "Foo" makes "FOO" match.
     */
    fun containsUsername(username: String) = username.lowercase(LocaleUtils.locale()) in usernames

    companion object {
        @JvmStatic
        fun forUser(userIdentifier: UserIdentifier): MutedUsernames {
            return UserDatabaseManager.getInstance().createInstance(userIdentifier, NudgeObjectGraph::class.java).mutedUsernames()
        }
    }
}
