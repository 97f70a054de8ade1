package unnamed

import android.database.CursorWindow
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteQuery

/**
 * Logs the database label, the SQL query and the cursor positions when the cursor is moved
 * outside of its current [CursorWindow].
 */
class WindowLoggingCursor(editTable: String, onCursorAllocationListener: OnCursorAllocationListener) :
    BaseCursor(editTable, onCursorAllocationListener) {
    /**
     * Logs a message that mentions the SQL query being read and the old and new positions if the
     * new position lies outside the given window.
     */
    fun logWindowMove(
        database: SQLiteDatabase,
        query: SQLiteQuery,
        cursorWindow: CursorWindow?,
        oldPosition: Int,
        newPosition: Int,
    ) {
        if (shouldLog()) {
            // The window covers [startPosition, startPosition + numRows). With start 100 and
            // numRows 50, positions 100 to 149 are inside, and moving to 150 logs. A null window
            // never logs.
            if (cursorWindow != null &&
                (newPosition < cursorWindow.startPosition || newPosition >= cursorWindow.startPosition + cursorWindow.numRows)
            ) {
                // Label and SQL are read only after both checks pass, so moves inside the window
                // do no lookups.
                logMove(readMember(SQLiteDatabase::class.java, database, methodName = "getLabel"),
                    readMember(SQLiteProgram::class.java, query, methodName = "getSql"),
                    oldPosition,
                    newPosition)
            }
        }
    }

}
