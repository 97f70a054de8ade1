package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log

/**
 * Copies search tables from the old database into the search database, row by row.
 */
object SearchDbMigration {
    /**
     * Migrates the Search Metadata from the twitter database to the Search database.
     *
     * @param context Android context
     * @param searchDbHelper Search database
     * @param twitterDBName Name of the Twitter database
     */
    fun migrateSearchMetadata(context: Context, searchDbHelper: SearchDbHelper, twitterDBName: String) {
        // Only schema version 1 is handled. Both callers pass 1, so this check returns false for
        // them.
        if (isUnsupportedVersion(1)) return
        val twitterDb = openTwitterDatabase(context, twitterDBName) ?: return

        // A missing table means nothing to move; the old database is closed before returning.
        val cursor = queryTable(twitterDb, "search_suggestion_metadata") ?: return twitterDb.close()

        val searchWritableDb = searchDbHelper.writableDatabase

        // One transaction per row, so a failing row is logged and skipped while rows already
        // copied stay committed.
        while (cursor.moveToNext()) {
            DbTransactions.beginTransaction(searchWritableDb)
            try {
                val values = ContentValues().apply {
                    // Columns are read by position from SELECT *. Column 0 is not copied, so the
                    // source table's column order must match these indices.
                    put("type", cursor.getInt(1))
                    put("last_update", cursor.getLong(2))
                }
                searchWritableDb.insertSafely("search_suggestion_metadata", values)
                // An exception skips this line, so endTransaction rolls back only that row.
                searchWritableDb.setTransactionSuccessful()
            } catch (e: Exception) {
                Log.w("SearchDbInitMigration", "Error while migrating Search Meta Data: ${e.localizedMessage}", e)
            } finally {
                searchWritableDb.endTransaction()
            }
        }
        cursor.close()
        twitterDb.close()
    }

    /**
     * Migrates the Search Queries from the twitter database to the Search database.
     *
     * @param context Android context
     * @param searchDbHelper Search database
     * @param twitterDBName Name of the Twitter database
     */
    fun migrateSearchQueries(context: Context, searchDbHelper: SearchDbHelper, twitterDBName: String) {
        if (isUnsupportedVersion(1)) return
        val twitterDb = openTwitterDatabase(context, twitterDBName) ?: return

        val cursor = queryTable(twitterDb, "search_queries") ?: return twitterDb.close()

        val searchWritableDb = searchDbHelper.writableDatabase

        while (cursor.moveToNext()) {
            DbTransactions.beginTransaction(searchWritableDb)
            try {
                val values = ContentValues().apply {
                    // Same positional rule: indices 1 to 14 must follow the source table's column
                    // order.
                    put("type", cursor.getInt(1))
                    put("name", cursor.getString(2))
                    put("query", cursor.getString(3))
                    put("query_id", cursor.getLong(4))
                    put("time", cursor.getLong(5))
                    put("latitude", cursor.getFloat(6))
                    put("longitude", cursor.getFloat(7))
                    put("radius", cursor.getFloat(8))
                    put("location", cursor.getString(9))
                    put("pc", cursor.getBlob(10))
                    put("priority", cursor.getString(11))
                    put("user_search_suggestion", cursor.getBlob(12))
                    put("topic_search_suggestion", cursor.getBlob(13))
                    put("score", cursor.getDouble(14))
                }
                searchWritableDb.insertSafely("search_queries", values)
                searchWritableDb.setTransactionSuccessful()
            } catch (e: Exception) {
                Log.w("SearchDbInitMigration", "Error while migrating Search Query: ${e.localizedMessage}", e)
            } finally {
                searchWritableDb.endTransaction()
            }
        }
        cursor.close()
        twitterDb.close()
    }

    /**
     * Queries the Search data from the twitter database.
     *
     * @param tableName Name of the Search Database table being queried.
     * @param twitterDb The twitter SQL database
     *
     * @return Cursor None-null Cursor if the twitter database Query was successful.
     */
    private fun queryTable(twitterDb: SQLiteDatabase, tableName: String): Cursor? {
        try {
            // The table name is put straight into the SQL; only the fixed names above are passed.
            return twitterDb.rawQuery("SELECT * FROM $tableName", null)
        } catch (e: SQLiteException) {
            // A missing table is treated as an empty source, not as an error.
            Log.d("SearchDbInitMigration", "$tableName table can not be found. There must not be anything to transfer.")
        }
        return null
    }

    /**
     * Opens the twitter database.
     *
     * @param context Android context
     * @param twitterDBName Name of the Twitter database
     *
     * @return TwitterDb None-Null twitter database if it exists
     */
    private fun openTwitterDatabase(context: Context, twitterDBName: String): SQLiteDatabase? {
        val twitterDbPath = context.getDatabasePath(twitterDBName)
        if (!twitterDbPath.exists()) {
            Log.d("SearchDbInitMigration", "Twitter Database does not exist. Nothing to transfer")
            return null
        }
        Log.d("SearchDbInitMigration", "Twitter Database does exist. Preparing to Transfer Search data...")
        return SQLiteDatabase.openDatabase(twitterDbPath.path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    /**
     * Checks whether the given version is not handled by this migration.
     * Throws instead when the flag check is enabled.
     *
     * @param supportedVersion Search database version the caller supports
     * @return Boolean true if the migration has to be skipped
     */
    private fun isUnsupportedVersion(supportedVersion: Int): Boolean {
        // Debug builds throw for any version other than 1. Release builds return true so the
        // migration is skipped.
        when (supportedVersion) {
            1 -> { }
            else -> {
                if (FlagsConfig.get().isDebugBuild()) {
                    throw IllegalStateException(
                        String.format(
                            LocaleProvider.getLocale(),
                            "SearchSchema %s may not be compatible with this function. Please update the logic to ensure the Search data is migrated properly.",
                            1
                        )
                    )
                } else {
                    return true
                }
            }
        }
        return false
    }
}
