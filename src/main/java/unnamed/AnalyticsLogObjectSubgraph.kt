/*
 * Declares a subgraph that exposes a log store, plus a static default that builds an
 * AnalyticsLogDatabase for one owner.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

interface AnalyticsLogObjectSubgraph : ObjectSubgraph {
    interface BindingDeclarations {
        object CachedDatabaseDefaults {
            @JvmStatic
            fun createDatabase(
                provider: BindingDeclarations,
                context: Context,
                owner: UserIdentifier,
                factory: RequeryAwareOpenHelperFactory.Factory,
                flushDatabaseManager: Enabled,
            ) : AnalyticsLogDatabase {

                // The open-helper factory is created for this specific owner with a fixed string
                // key.
                val helperFactory = factory.create(owner, "android_database_modernized_caldbh_requery_enabled")
                // The context, owner and flush manager are passed through unchanged, together with
                // the helper factory just built.
                return AnalyticsLogDatabase(context, owner, helperFactory, flushDatabaseManager)
            }
        }
    }

    fun stateStream(): LogStore<CesAnalyticsServiceLog>

    companion object

}
