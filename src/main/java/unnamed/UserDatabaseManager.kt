/*
 * Interface for per-user TipJarSettings instances, with a shared accessor that takes its instance
 * from the SearchStateHolder service state.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserDatabaseManager {

    fun <T : TipJarSettings> hasInstance(userIdentifier: UserIdentifier, clazz: Class<T>): Boolean

    fun removeInstance(userIdentifier: UserIdentifier)

    /**
     * Calls createInstance for every logged-in user and catches exceptions one user at a time, so
     * a failure for one user does not stop the rest.
     */
    fun closeAll() {
        UserIdentifier.getAllCurrentlyLoggedIn2().forEach {
            try {
                createInstance(it, TipJarSettings::class.java)
            } catch (exception: Exception) {
                // failures for a single user are ignored
            }
        }
    }

    fun <T : TipJarSettings> getInstance(clazz: Class<T>): T

    fun <T : TipJarSettings> createInstance(userIdentifier: UserIdentifier, clazz: Class<T>): T

    companion object {

        fun get(): UserDatabaseManager =
            ServiceLocator8.get().getService(SearchStateHolder::class.java).getState()
    }
}
