/*
 * Static provider that returns the view binder ViewBinderModule builds from its dependencies, and
 * throws if that binder is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedAdapterFactory implements Provider3<ViewBinder7<?, ?>>
{
    public static ViewBinder7<?, ?> provide(final ViewBinderDependencies dependencies) {
        return Preconditions.checkNotNull(ViewBinderModule.provideViewBinder(dependencies));
    }
}
