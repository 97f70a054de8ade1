/*
 * Derives an ItemHost from the given view holder via FleetPlayerProvider and rejects a null result
 * with a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostFactory implements Provider3<ItemHost> {
    public static ItemHost create(HeldViewHolder viewHolder) {
        return Preconditions.checkNotNull(FleetPlayerProvider.provide(viewHolder));
    }
}
