/*
 * Chooses, for each database it opens, between a requery-backed and a platform SQLite open helper.
 * create consults shouldUseRequery, which says no outright when the database inspector preference
 * or the app-wide ineligible flag is set. Otherwise it reads the per-user feature switch and
 * compares it with the choice recorded under "<name>_requery" in the sqlite_client preferences. If
 * the requery native library fails to load, the record is removed and the ineligible flag is set,
 * so every later call uses the platform helper.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class RequeryAwareOpenHelperFactory(
    private val platformSQLiteOpenHelperFactory: SqliteOpenHelperFactory,
    private val requerySQLiteOpenHelperFactory: RequerySQLiteOpenHelperFactory,
    private val requeryNativeLoader: NativeLibraryLoader,
    private val user: UserIdentifier,
    private val appPreferences: Preferences,
    private val preferenceProvider: PreferenceProvider,
    private val featureSwitchKey: String
) : SqliteHelper.Factory {
    interface Factory {
        fun create(
            user: UserIdentifier,
            featureSwitchKey: String
        ): RequeryAwareOpenHelperFactory
    }

    private fun shouldUseRequery(context: Context, dbName: String?): Boolean {
        if (appPreferences.getBoolean("enable_database_inspector", false) ||
            appPreferences.getBoolean(PREF_REQUERY_SQLITE_INELIGIBLE, false)
        ) {
            return false
        }

        val sqlitePreferences = preferenceProvider.getPreferences(SQLITE_CLIENT_PREF_NAME)

        // A null name means an in-memory database, keyed as "in_memory_requery". The switch block
        // below never records or deletes for it because it requires a name.
        val previouslyUsedRequery =
            sqlitePreferences.getBoolean((dbName ?: "in_memory") + "_requery", false)
        val useRequery =
            FeatureSwitches.forUser(user).getBoolean(featureSwitchKey, false)

        // The requery setting changed since the last run; when switching back to the
        // platform SQLite, an existing database is deleted first
        if (dbName != null && previouslyUsedRequery != useRequery) {
            val oldDb = context.getDatabasePath(dbName)
            val dbExistedPreviously = oldDb.exists()

            // Example: recorded true, switch now false and the file exists, so the file is
            // deleted. Switching to requery keeps any existing file.
            if (!useRequery && dbExistedPreviously) {
                val deleteSuccessful = context.deleteDatabase(dbName)
                Logger2.logDbEvent(dbName, if (deleteSuccessful) "requery_db_deleted" else "requery_db_delete_failed")

                // Returning before the new choice is recorded means the next open sees the same
                // mismatch and tries the deletion again.
                if (!deleteSuccessful) {
                    ErrorReporter3.report(
                        ErrorReport()
                            .extra("db_name", dbName)
                            .throwable(IllegalStateException("Failed to delete Requery DB"))
                    )

                    // The db could not be deleted, so keep using requery
                    return true
                }
            }

            // The new choice is recorded only once any needed deletion has succeeded.
            val editor = sqlitePreferences.edit()
            editor.putBoolean((dbName) + "_requery", useRequery)
            editor.commit()
            Logger2.logDbEvent(
                dbName,
                when {
                    useRequery -> "switch_to_requery"
                    dbExistedPreviously -> "switch_to_platform_old_db_existed"
                    else -> "switch_to_platform_no_old_db"
                }
            )
        }

        // The native library is loaded only when requery is wanted.
        if (useRequery && !requeryNativeLoader.loadNativeLibrary(context, dbName)) {
            Logger2.logDbEvent(dbName ?: "in_memory", "requery_linker_error")
            val editor = sqlitePreferences.edit()
            editor.remove((dbName ?: "in_memory") + "_requery")
            editor.commit()
            // Sets the flag checked at the top, so later calls for any database return false
            // without reading the feature switch.
            disableRequery()

            // The file is removed only when the previous record said requery.
            if (previouslyUsedRequery && dbName != null) {
                context.deleteDatabase(dbName)
            }

            return false
        }

        return useRequery
    }

    private fun disableRequery() {
        val editor = appPreferences.edit()
        editor.putBoolean(PREF_REQUERY_SQLITE_INELIGIBLE, true)
        editor.commit()
    }

    override fun create(
        context: Context,
        name: String?,
        version: Int,
        callback: SqliteHelper.Callback2
    ): SqliteHelper {
        // The decision is made on every create call, so a changed feature switch takes effect at
        // the next open.
        return if (shouldUseRequery(context, name)) {
            requerySQLiteOpenHelperFactory.create(context, name, version, callback)
        } else {
            platformSQLiteOpenHelperFactory.create(context, name, version, callback)
        }
    }

    companion object {
        private const val PREF_REQUERY_SQLITE_INELIGIBLE = "requery_sqlite_ineligible"
        private const val SQLITE_CLIENT_PREF_NAME = "sqlite_client"
    }
}
