/*
 * Supplies a ViewBinder7 built by FragmentHostBinderFactory; Dagger's Preconditions throws
 * NullPointerException if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DelegateBinderProvider2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(FragmentHostFactory fragmentHostFactory) {
        return Preconditions.checkNotNullFromProvides(FragmentHostBinderFactory.create(fragmentHostFactory));
    }
}
