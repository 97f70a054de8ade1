package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider4 implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Creates the view binder from the builder and passes it through Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> provide(ComponentFactory.Builder factory) {
        return Preconditions.checkNotNull(BinderFactory.create(factory));
    }
}
