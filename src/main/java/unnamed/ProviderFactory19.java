/*
 * Builds a view binder from the component configuration through ComponentBuilder and throws
 * NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory19 implements Provider3<ViewBinder7<?, ?>> {
     public static ViewBinder7<?, ?> provide(final ComponentModule.ComponentConfig componentConfig) {
        return Preconditions.checkNotNull(ComponentBuilder.create(componentConfig));
    }
}
