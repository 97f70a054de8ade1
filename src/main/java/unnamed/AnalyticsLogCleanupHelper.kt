/*
 * Forwards a user's data or cache clear to every registered repository; the shared instance comes
 * from the cleanup subgraph on each access.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AnalyticsLogCleanupHelper(
    private val repositoryRegistry: AnalyticsRepositoryRegistry
) {

    fun clearUserData(userIdentifier: UserIdentifier) {
        // Runs in registry order; a throw stops later repositories.
        repositoryRegistry.repositories.forEach { it.clearUserData(userIdentifier) }
    }

    fun clearUserCache(userIdentifier: UserIdentifier) {
        repositoryRegistry.repositories.forEach { it.clearUserCache(userIdentifier) }
    }

    companion object {
        @JvmStatic
        @get:JvmName("getInstance")
        val instance: AnalyticsLogCleanupHelper
            get() = AnalyticsCleanupSubgraph.get().analyticsLogCleanupHelper
    }
}
