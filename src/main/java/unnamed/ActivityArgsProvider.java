/*
 * Static provider that builds a ViewBinder7 from an update-status view factory through
 * ModelProvider, then checks the result is not null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityArgsProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> createBinder(UpdateStatusViewBinder.UpdateStatusViewFactory uiViewFactory) {
        return Preconditions
                .checkNotNullFromProvides(ModelProvider
                        .provide(uiViewFactory));
    }
}
