/*
 * Extends SQLiteCursor to report count queries, window moves and closing to a WindowLoggingCursor.
 * Once the cursor has been moved on the main thread, it rejects any later move made from a
 * background thread. createCursorFactory hands it to SQLiteDatabase as a CursorFactory, so every
 * query opened through that factory gets this behaviour.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class WindowedSQLiteCursor(
    driver: SQLiteCursorDriver,
    editTable: String?,
    private val sqlQuery: SQLiteQuery,
    onCursorAllocationListener: TextCallback?,
    private val cursorHandler: WindowLoggingCursor = WindowLoggingCursor(editTable, onCursorAllocationListener)
) : SQLiteCursor(driver, editTable, sqlQuery) {

    override fun getCount(): Int {
        val count = super.getCount()
        cursorHandler.onCountQueried()
        return count
    }

    override fun onMove(oldPosition: Int, newPosition: Int): Boolean {
        cursorHandler.logWindowMove(database, sqlQuery, mWindow, oldPosition, newPosition)
        if (AndroidUtils.isOnMainThread()) {
            // The flag only goes one way: once set on the main thread it is never cleared here, so
            // any later background move makes check throw IllegalStateException.
            cursorHandler.deliveredToMainThread = true
        } else {
            check(!cursorHandler.deliveredToMainThread) {
                "This cursor was used in a background thread after it was delivered to the main thread. " +
                        "Are you using it from both thread simultaneously?"
            }
        }

        if (!super.onMove(oldPosition, newPosition)) return false

        val windowPos = mWindow.startPosition
        val numRows = mWindow.numRows

        // A move succeeds only if the target row lies inside the loaded window. For example, a
        // window starting at 100 with 50 rows accepts 100 through 149 and rejects 150.
        return newPosition in windowPos until (windowPos + numRows)
    }

    override fun close() {
        super.close()
        cursorHandler.onClosed()
    }

    companion object {

        private fun createCursor(windowListener: TextCallback?,
            database: SQLiteDatabase,
            driver: SQLiteCursorDriver,
            editTable: String?,
            query: SQLiteQuery
        ): Cursor = WindowedSQLiteCursor(driver, editTable, query, windowListener)


        fun createCursorFactory(
            windowListener: TextCallback?
        ): SQLiteDatabase.CursorFactory {
            return SQLiteDatabase.CursorFactory { database, driver, editTable, query ->
                createCursor(
                    windowListener, database, driver,
                    editTable, query
                )
            }
        }
    }
}
