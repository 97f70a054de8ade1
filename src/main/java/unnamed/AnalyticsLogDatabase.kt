/*
 * Opens a per-user SQLite database for the analytics log schema at schema version 1, handing the
 * helper factory, owner and flush manager to SchemaDatabaseHelper.
 */
package unnamed

import android.content.Context
import com.twitter.analytics.ces.service.database.AnalyticsLogSchema
import com.twitter.util.user.UserIdentifier

class AnalyticsLogDatabase(
    context: Context,
    owner: UserIdentifier,
    factory: SqliteHelper.Factory,
    flushDatabaseManager: Enabled
) : SchemaDatabaseHelper<AnalyticsLogSchema>(
    context,
    AnalyticsLogSchema::class.java,
    Companion.getDatabaseName(owner),
    1,
    factory,
    owner,
    flushDatabaseManager
)
{
    companion object
    {
        private fun getDatabaseName(owner: UserIdentifier): String
        {
            // The file name is the owner's id followed by "-analytics.db", so each user gets a
            // separate database file.
            return "" + owner.id + "-analytics.db"
        }
    }
}
