package unnamed;

import java.util.List;

public final class EntryListFactory implements
        Provider3<DataSource<EntryListQuery, List<EntryItem>>> {

    /**
     * Supplies the entry list data source built from the DM cache database.
     */
    public static DataSource<EntryListQuery, List<EntryItem>> provide(DmCacheDatabase database) {
        return ProviderUtils3.requireNonNull(DmConversationsFactory.create(database));
    }
}
