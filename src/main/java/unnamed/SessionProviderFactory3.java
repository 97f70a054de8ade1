/*
 * Static provider that passes a portal, search adapter spec and completable action to
 * ItemAdapterModule and returns the resulting item adapter, checked non-null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProviderFactory3 implements Provider3<ItemAdapter<CompositeKey>> {
    public static ItemAdapter<CompositeKey> provide(ActionPortal portal, DmSearchAdapterSpec<CompositeKey> spec, CompletableAction completable) {
        return Preconditions.checkNotNull(ItemAdapterModule.provideItemAdapter(portal, spec, completable));
    }
}
