package unnamed;

import android.database.Cursor;

public final class CursorSourceProvider implements Provider3<CursorSupplier<Cursor>> {

    /**
     * Wraps the data source through CursorSourceFactory, then applies ProviderUtils3.checkNotNull.
     */
    public static CursorSupplier<Cursor> provide(
            DataSource3<ConstantFunction, DataSourceResult<Cursor>> dataSource
    ) {
        return ProviderUtils3.checkNotNull(CursorSourceFactory.provide(dataSource));
    }
}
