package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CursorFactoryProvider implements Provider3<SQLiteDatabase.CursorFactory> {
    /**
     * Returns the cursor factory derived from the given text callback, passed through
     * checkNotNull.
     */
    public static SQLiteDatabase.CursorFactory provideCursorFactory(TextCallback textCallback) {
        return ProviderUtils3.checkNotNull(
                DatabaseCursorFactories.getCursorFactory(textCallback)
        );
    }
}
