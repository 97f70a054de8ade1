package unnamed;

import android.database.Cursor;

/**
 * The database that a schema is loaded with ({@code C} and {@code V} are its cursor and row-value
 * types), and its foreign-key switch, which the schema helper turns off while tables are created.
 */
public interface DatabaseAdapter<C, V> {

    Database getDatabase();

    /** Lets go of the database where the adapter owns it. */
    void close();

    default boolean isForeignKeysEnabled() {
        try (Cursor cursor = getDatabase().query("PRAGMA foreign_keys", null)) {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    default void setForeignKeysEnabled(boolean enabled) {
        getDatabase().execSQL(enabled ? "PRAGMA foreign_keys = ON" : "PRAGMA foreign_keys = OFF");
    }
}
