/*
 * Supplies the view binder from ModelProvider.createBinder, throwing if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class HandlerProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideHandler() {
        return Preconditions.checkNotNullFromProvides(ModelProvider.createBinder());
    }
}
