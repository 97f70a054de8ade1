/*
 * Supplies the SQLite cursor factory built from a TextCallback, and fails through checkNotNull if
 * that builder returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import dagger.internal.Preconditions;

public final class CursorFactoryProvider implements Provider3<SQLiteDatabase.CursorFactory> {
    public static SQLiteDatabase.CursorFactory provideCursorFactory(TextCallback textCallback) {
        return Preconditions.checkNotNull(
                DatabaseCursorFactories.getCursorFactory(textCallback)
        );
    }
}
