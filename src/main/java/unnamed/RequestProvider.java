/*
 * Static provider returning ViewBinderModule's binder for the given args, and throwing if
 * createBinder yields null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RequestProvider implements Factory<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideRequest(ViewBinderHost.Args arg) {
        return Preconditions.checkNotNullFromProvides(ViewBinderModule.createBinder(arg));
    }
}
