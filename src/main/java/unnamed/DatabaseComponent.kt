/*
 * A per-user component that exposes a SearchDbHelper. Its module builds the helper from an open
 * helper that the factory creates for the owning user. forUser asks UserDatabaseManager for the
 * component bound to a given user.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

interface DatabaseComponent : TipJarSettings {

    interface DatabaseModule {
        fun createDatabase(
            context: Context,
            owner: UserIdentifier,
            factory: RequeryAwareOpenHelperFactory.Factory,
            flushDatabaseManager: Enabled
        ): SearchDbHelper {
            val openHelper = factory.create(owner,
                "android_database_modernized_sdbh_requery_enabled")
            return SearchDbHelper(context, owner, openHelper, flushDatabaseManager)
        }
    }

    fun getDatabase(): SearchDbHelper

    companion object {
        fun forUser(userIdentifier: UserIdentifier): DatabaseComponent {
            return UserDatabaseManager.getInstance()
                    .createInstance(userIdentifier,
                        DatabaseComponent::class.java)
        }
    }
}
