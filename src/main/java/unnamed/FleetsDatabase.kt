/*
 * Opens a per-user fleets database at schema version 10, named from the user's id, and runs
 * upgrades through FleetsDatabaseUpgrader with the migration script registered under fleets.db.
 */
package unnamed

import android.content.Context
import com.twitter.fleets.database.FleetsSchema
import com.twitter.util.user.UserIdentifier

class FleetsDatabase(
    userIdentifier: UserIdentifier,
    context: Context,
    factory: SqliteHelper.Factory,
    flushDatabaseManager: Enabled
) : SchemaDatabaseHelper<FleetsSchema>(
    context,
    FleetsSchema::class.java,
    Companion.databaseNameFor(userIdentifier),
    10,
    factory,
    userIdentifier,
    flushDatabaseManager
) {
    override fun onUpgradeMigrate(
        db: Database,
        upgrader: DatabaseVersion,
        oldVersion: Int,
        newVersion: Int
    ) {
        // The as cast throws if the registry lookup yields null or another type.
        FleetsDatabaseUpgrader(
            upgrader,
            db
        )
            .upgrade(
                oldVersion,
                newVersion,
                MigrationScriptRegistry.Companion.get()
                    .script("fleets.db") as MigrationScript
            )
    }

    companion object {
        /**
         * For id 42 this yields 42_fleets.db, so each user gets a separate file.
         */
        fun databaseNameFor(userIdentifier: UserIdentifier): String {
            return String.format(
                "%d_fleets.db",
                *arrayOf<Any>(userIdentifier.id)
            )
        }
    }
}
