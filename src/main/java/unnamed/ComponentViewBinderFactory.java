/*
 * Supplies a view binder built by ComponentViewBinders from the delegate factory, throwing through
 * Dagger's provides check instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentViewBinderFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(ComponentViewDelegate.Factory factory) {
        return Preconditions.checkNotNullFromProvides(ComponentViewBinders.bind(factory));
    }
}
