/*
 * Gives a per-user component that supplies a FleetRepository and a SessionIdProvider on top of
 * TipJarSettings. Callers get an instance through the companion, where getForCurrentUser passes
 * the current UserIdentifier to getForUser.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface AppUserComponent : TipJarSettings {
    fun getDataStore(): FleetRepository

    fun getViewModelStore(): SessionIdProvider

    /**
     * Application's users graph defaults.
     */
    interface AppUserComponentDefaults {
        /**
         * Creates default instance.
         *
         * @return default instance.
         */
        fun createDefaultState(): UserTimelineMemoryCache {
            return UserTimelineMemoryCache()
        }
    }

    companion object {
        fun getForUser(userIdentifier: UserIdentifier): AppUserComponent {
            // Asks UserDatabaseManager for an instance of this interface bound to the given user.
            return UserDatabaseManager.get().createInstance(userIdentifier, AppUserComponent::class.java)
        }

        fun getForCurrentUser(): AppUserComponent {
            return getForUser(UserIdentifier.current)
        }
    }
}
