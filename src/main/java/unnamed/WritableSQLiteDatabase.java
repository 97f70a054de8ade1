package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A database that is already open, as the open helper hands it to its create, configure, open and
 * upgrade steps; the helper owns it, so closing the adapter leaves it open.
 */
public final class WritableSQLiteDatabase implements DatabaseAdapter<Cursor, ContentValues> {
    private final Database database;

    public WritableSQLiteDatabase(Database database) {
        this.database = database;
    }

    @Override
    public Database getDatabase() {
        return database;
    }

    @Override
    public void close() {
    }
}
