package unnamed;

/**
 * Supplies the data source built from the localized loader, passed through zss.d.
 */
public final class MapProvider implements qag<DataSource<Long, NullableOptional<LocalizedEntity>>> {
    public static DataSource<Long, NullableOptional<LocalizedEntity>> provideMap(LocalizedDataLoader localizedDataLoader) {
        return zss.d(LongIdProviders.provideDataSource(localizedDataLoader));
    }
}
