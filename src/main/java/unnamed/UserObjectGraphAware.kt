/*
 * Lets an implementer expose a per-user lookup of ListRepository2: userObjectMapper wraps
 * resolveUserObject, which asks UserDatabaseManager for a ListsDataSource instance and returns its
 * queryConfig.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserObjectGraphAware {

    object ObjectGraphHelper {
        @JvmStatic
        fun userObjectMapper(graphAware: UserObjectGraphAware, userObjectGraphProvider: UserDatabaseManager): UserScopedLookup<ListRepository2> {
            // Nothing is resolved until the lookup is called with a user id, and each call
            // resolves that user afresh.
            return UserScopedLookup { graphAware.resolveUserObject(userObjectGraphProvider, it) }
        }
    }

    private fun resolveUserObject(userObjectGraphProvider: UserDatabaseManager, userId: UserIdentifier): ListRepository2 {
        return userObjectGraphProvider.createInstance(userId, ListsDataSource::class.java).queryConfig
    }
}
