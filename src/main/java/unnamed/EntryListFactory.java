/*
 * Static provider that builds the entry-list data source from the given cache database with
 * DmConversationsFactory.create, rejecting a null result.
 */
package unnamed;

import java.util.List;
import dagger.internal.Preconditions;

public final class EntryListFactory implements
        Provider3<DataSource<EntryListQuery, List<EntryItem>>> {

    public static DataSource<EntryListQuery, List<EntryItem>> provide(DmCacheDatabase database) {
        return Preconditions.checkNotNull(DmConversationsFactory.create(database));
    }
}
