/*
 * Creates a view binder from component binding arguments through ComponentBindingFactoryImpl, and
 * throws if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectGraphFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(ComponentBindingFactory.Args args) {
        return Preconditions.checkNotNull(ComponentBindingFactoryImpl.create(args));
    }
}
