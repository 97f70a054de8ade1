/*
 * Builds a ViewBinder7 from a view lifecycle through ViewBinderModule. A null result is rejected
 * by Dagger's provides-method null check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides an instance of {@link ViewBinder7}.
 */
public final class DecoratedTypeProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(ViewLifecycle2 viewLifecycle) {
        ViewBinder7<?, ?> viewBinder = ViewBinderModule.provideViewBinder(viewLifecycle);
        return Preconditions.checkNotNullFromProvides(viewBinder);
    }

}
