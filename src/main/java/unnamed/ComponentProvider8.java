package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider8 implements Provider3<ViewBinder7<?,?>> {
    /**
     * Returns the factory's binder through Preconditions.checkNotNull and keeps no state.
     */
    public static ViewBinder7<?,?> create() {
        return Preconditions.checkNotNull(NavigationComponentFactory.create());
    }
}
