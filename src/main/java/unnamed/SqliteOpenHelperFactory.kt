/*
 * Creates SqliteHelperImpl instances for the given context, name, version and callback, all
 * sharing the cursor factory passed at construction.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class SqliteOpenHelperFactory(private val cursorFactory: SQLiteDatabase.CursorFactory) : SqliteHelper.Factory {

    override fun create(context: Context, name: String?, version: Int, callback: SqliteHelper.Callback2): SqliteHelper {
        return SqliteHelperImpl(context, name, cursorFactory, version, callback)
    }
}
