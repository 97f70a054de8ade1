/*
 * Supplies a view binder built from ResultView dependencies; Dagger's check throws if the factory
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultProvider2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideViewBinder(ResultView.Dependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(ResultViewBinders.create(dependencies));
    }
}
