package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A helper's database, opened for writing when it is first asked for (so that loading a schema
 * opens nothing); closing the adapter closes the helper.
 */
public final class LazyHelperDatabase implements DatabaseAdapter<Cursor, ContentValues> {
    private final SqliteHelper helper;

    public LazyHelperDatabase(SqliteHelper helper) {
        this.helper = helper;
    }

    @Override
    public Database getDatabase() {
        return helper.getWritableDatabase2();
    }

    @Override
    public void close() {
        helper.close();
    }
}
