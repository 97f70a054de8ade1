/*
 * Registers three hydrators with a hydration registry, each pairing a schema row class with its
 * model class: recent DM searches, draft messages and DM entries.
 */
package unnamed;

import com.twitter.database.hydrator.HydrationRegistry;
import com.twitter.dm.search.model.DMRecentSearch;

public final class DmHydrationRegistrar implements HydrationRegistry.Registrar {
    @Override
    public void register(HydrationRegistry.Builder hydrationRegistry) {
        hydrationRegistry.add(DmRecentSearchSchema.Row.class, DMRecentSearch.class, new DmRecentSearchHydrator());
        hydrationRegistry.add(DraftMessageSchema.Row.class, DraftMessage.class, new DraftMessageHydrator());
        hydrationRegistry.add(DmEntrySchema.Row.class, DmEntry.class, new DmEntryHydrator());
    }
}
