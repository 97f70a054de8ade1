package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds the binder from the given factory and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class StoreFactory implements Factory<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(SubscriptionsSettingsViewDelegate.Factory factory) {
        return Preconditions.checkNotNullFromProvides(SubscriptionsSettingsViewBinders.provideViewDelegateBinder(factory));
    }
}
