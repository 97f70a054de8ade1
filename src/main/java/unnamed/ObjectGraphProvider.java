package unnamed;

import dagger.internal.Preconditions;

/**
 * Factory based provider for the ViewBinder7<?, ?>
 */
public final class ObjectGraphProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?,?> createGraph(ApplicationFormView.Factory factory) {
        // The binding's result passes through Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(ApplicationFormBindings.provideViewBinder(factory));
    }

}
