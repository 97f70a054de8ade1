package unnamed;

import dagger.internal.Preconditions;

public final class DelegateBinderProvider implements Provider3<ViewBinder7<?, ?>> {

    /**
     * The binder comes from DelegateRegistryFactory.createBinder and is routed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> provide(RevueCardViewDelegate.Factory factory) {
        return Preconditions.checkNotNullFromProvides(DelegateRegistryFactory.createBinder(factory));
    }
}
