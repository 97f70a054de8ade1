/*
 * Static provider that builds a cursor data source over the given ContentResolver and rejects a
 * null result through checkNotNull.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import dagger.internal.Preconditions;

public final class CursorSupplier implements Provider3<DataSource3<CursorQuery, Cursor>> {
    public static DataSource3<CursorQuery, Cursor> get(ContentResolver resolver) {
        return Preconditions.checkNotNull(CursorSources.create(resolver));
    }
}
