/*
 * Supplies the view binder that EditDoneViewBinders builds from the given factory, throwing if it
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelClassProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideViewBinder(EditDoneViewDelegate.Factory factory) {
        return Preconditions.checkNotNull(EditDoneViewBinders.create(factory));
    }
}
