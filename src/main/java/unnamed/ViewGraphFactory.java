/*
 * Static provider that builds the app view binder from AppViewGraph dependencies through
 * AppViewBindingModule, and fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewGraphFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(AppViewGraph.Dependencies dependencies) {
        return Preconditions.checkNotNull(AppViewBindingModule.provideViewBinder(dependencies));
    }
}
