package unnamed;

import dagger.internal.Preconditions;

public final class SubscriptionFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(FleetStickerViewHolder.Factory factory) {
        // The binder is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(FleetStickerViewProvider.createDelegateBinder(factory));
    }
}
