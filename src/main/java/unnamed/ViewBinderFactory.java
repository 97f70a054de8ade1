/*
 * Supplies the view binder from ModelProvider, rejecting a null result through Dagger's null
 * check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewBinderFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide() {
        return Preconditions.checkNotNull(ModelProvider.provideViewBinder());
    }
}
