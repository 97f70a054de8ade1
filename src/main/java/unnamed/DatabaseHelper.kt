/*
 * Adapts the requery SQLiteOpenHelper to the SqliteHelper interface. Opening a database goes
 * through the base helper, which runs the configure, create, upgrade, downgrade and open hooks as
 * the stored version requires. Each hook is forwarded unchanged to the supplied callback.
 */
package unnamed

import android.content.Context
import io.requery.android.database.sqlite.SQLiteDatabase
import io.requery.android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(
    context: Context, name: String?,
    factory: SQLiteDatabase.CursorFactory,
    version: Int,
    private val callback: SqliteHelper.Callback
) : SQLiteOpenHelper(context, name, factory, version), SqliteHelper {
    /**
     * Synchronized on this helper, so concurrent callers never run the base open path at the same
     * time.
     */
    @Synchronized
    override fun openWritableDatabase(): Database {
        return super.getWritableDatabase()
    }

    @Synchronized
    override fun openReadableDatabase(): Database {
        return super.getReadableDatabase()
    }

    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(db)
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(db, oldVersion, newVersion)
    }
}
