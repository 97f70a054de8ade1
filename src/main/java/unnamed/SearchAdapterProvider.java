/*
 * Supplies the view binder that SearchBinders builds for the given options, rejecting a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchAdapterProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(SearchAdapter.Options searchAdapter) {
        return Preconditions.checkNotNullFromProvides(SearchBinders.create(searchAdapter));
    }
}
