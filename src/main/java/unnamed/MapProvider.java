package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the data source built from the localized loader, passed through Preconditions.checkNotNullFromProvides.
 */
public final class MapProvider implements Factory<DataSource<Long, NullableOptional<LocalizedEntity>>> {
    public static DataSource<Long, NullableOptional<LocalizedEntity>> provideMap(LocalizedDataLoader localizedDataLoader) {
        return Preconditions.checkNotNullFromProvides(LongIdProviders.provideDataSource(localizedDataLoader));
    }
}
