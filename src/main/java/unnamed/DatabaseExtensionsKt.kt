@file:JvmName("DatabaseExtensionsKt")

package unnamed

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

/**
 * Inserts a new row into the database.
 *
 * @param table The table to insert the row into.
 * @param values The map from column names to new column values.
 * @return The row ID of the newly inserted row, or -1 if an error occurred
 */
public fun Database.insertSafely(table: String, values: ContentValues?): Long =
  try {
    // Constraint violations throw SQLException here; they are caught below and turned into -1
    // instead of reaching the caller.
    insert(table, SQLiteDatabase.CONFLICT_NONE, values)
  } catch (e: SQLException) {
    // Logged at debug level only, so callers learn of the failure solely from the -1 return.
    Logger.d("SupportSQLiteDatabase", "Error inserting $values", e)
    -1
  }

/**
 * Compiles the given query, binds [selectionArgs] to it and returns the long value
 * of its single result.
 *
 * @param query the SQL query statement
 * @param selectionArgs additional SQL parameters
 */
public fun Database.queryForLong(query: String, selectionArgs: Array<Any?>?): Long {
  val statement = compileStatement(query)
  try {
    statement.bindArgs(selectionArgs)
    // Reads the first column of the first row, and throws if the query returns no rows.
    return statement.simpleQueryForLong()
  } finally {
    statement.close()
  }
}

/**
 * Counts the number of rows in the given [table].  [where] should be a
 * WHERE statement in the form `expr`. If [where] is null or blank,
 * all rows are counted. [where] should not contain the "WHERE" statement.
 */
public fun Database.countRowsWhere(table: String, where: String?): Long =
  countRowsWithArgs(table, where)

/**
 * Counts the number of rows in the table.  [whereClause] should be a
 * WHERE statement in the form `expr`, and [whereArgs] should be an array
 * of these argument values. If [whereClause] is null or blank,
 * all rows are counted.
 */
public fun Database.countRowsWithArgs(
  table: String,
  whereClause: String? = null,
  whereArgs: Array<Any?>? = null
): Long {
  var sql = "SELECT COUNT(*) FROM $table"
  // A null or blank clause counts every row, for example "SELECT COUNT(*) FROM t".
  if (!whereClause.isNullOrBlank()) {
    sql += " WHERE $whereClause"
  }
  // whereArgs are bound to the placeholders in whereClause, so values stay out of the SQL text.
  return queryForLong(sql, whereArgs)
}

/**
 * Convenience method for replacing a row in the database.
 *
 * @param table The table to replace into.
 * @param values A Map of all field/value pairs to replace into the table
 * @return the row ID of the newly inserted row, or -1 if an error occurred
 */
public fun Database.replaceSafely(table: String, values: ContentValues?): Long =
  try {
    // CONFLICT_REPLACE deletes any row clashing on a unique key before inserting, so the returned
    // row ID can differ from the old row's.
    insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
  } catch (e: SQLException) {
    Logger.d("SupportSQLiteDatabase", "Error replacing $values", e)
    -1
  }
