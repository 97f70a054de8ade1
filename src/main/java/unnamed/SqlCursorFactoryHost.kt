package unnamed

import android.database.sqlite.SQLiteDatabase
import io.requery.android.database.sqlite.SQLiteDatabase as RequerySQLiteDatabase

/**
 * Provides cursor factories reporting to the given listener, for the platform and the requery
 * SQLite APIs.
 */
interface SqlCursorFactoryHost {
    /**
     * Both factories report to the same listener. One is needed per SQLite API because each
     * declares its own CursorFactory type.
     */
    fun createCursorFactory(listener: TextCallback): SQLiteDatabase.CursorFactory =
        WindowedSQLiteCursor.factory(listener)

    fun createRequeryCursorFactory(listener: TextCallback): RequerySQLiteDatabase.CursorFactory =
        RequeryWindowedCursor.factory(listener)
}
