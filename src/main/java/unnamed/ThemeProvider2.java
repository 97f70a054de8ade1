/*
 * Static factory that returns the view binder ComponentFactory builds from resources, and throws
 * if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ThemeProvider2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(ComponentFactory.provide(resourceProvider));
    }
}
