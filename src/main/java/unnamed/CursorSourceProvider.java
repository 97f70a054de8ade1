/*
 * Dagger-style provider that turns a data source of cursor results into a cursor supplier, so a
 * null from the factory fails here and not later in the object graph.
 */
package unnamed;

import android.database.Cursor;
import dagger.internal.Preconditions;

public final class CursorSourceProvider implements Provider3<CursorSupplier<Cursor>> {

    /**
     * Wraps the data source through CursorSourceFactory, then applies Preconditions.checkNotNull.
     */
    public static CursorSupplier<Cursor> provide(
            DataSource3<ConstantFunction, DataSourceResult<Cursor>> dataSource
    ) {
        return Preconditions.checkNotNull(CursorSourceFactory.provide(dataSource));
    }
}
