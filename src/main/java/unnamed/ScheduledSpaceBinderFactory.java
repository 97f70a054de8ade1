/*
 * Gets the scheduled space fragment binder from the module and fails fast through checkNotNull if
 * the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScheduledSpaceBinderFactory implements ProviderFactory<ViewBinder<?, ?>> {
    public static ViewBinder<?, ?> create(ScheduledSpaceViewGraph.Config builder) {
        return Preconditions.checkNotNull(RoomScheduledSpaceModule.provideFragmentBinder(builder));
    }
}
