/*
 * Derives a logical database name: 12_tweets.db gives tweets, a null name gives memory, and an
 * all-digit result such as 12.db gives main.
 */
package unnamed

import android.text.TextUtils
import java.util.regex.Pattern

private val DATABASE_NAME_PATTERN = Pattern.compile("^(\\d+[-_])?(.+?)(\\.db)?$")

fun SafeDatabaseHelper.resolveDatabaseName(): String {
    val dbName = getDatabaseName()
    val logicalName = if (dbName != null) DATABASE_NAME_PATTERN.matcher(dbName).replaceFirst("$2") else "memory"
    return if (TextUtils.isDigitsOnly(logicalName)) "main" else logicalName
}
