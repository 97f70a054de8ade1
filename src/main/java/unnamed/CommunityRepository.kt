/*
 * Gives a per-user repository, created through UserDatabaseManager for the given user identifier,
 * that exposes a trusted-friends data source and tip-jar settings.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface CommunityRepository : TipJarSettings {
    fun getDataSource(): TrustedFriendsRepository

    companion object {
        fun forUser(userIdentifier: UserIdentifier): CommunityRepository =
            UserDatabaseManager.get().createInstance(
                userIdentifier,
                CommunityRepository::class.java
            )
    }
}
