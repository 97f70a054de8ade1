/*
 * Specializes AbstractMapper to map from a database Cursor to T.
 */
package unnamed;

import android.database.Cursor;

public abstract class CursorMapper2<T> extends AbstractMapper<Cursor, T> {
}
