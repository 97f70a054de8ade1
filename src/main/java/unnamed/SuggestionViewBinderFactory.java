package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SuggestionViewBinderFactory implements Factory<ViewBinder7<?, ?>> {

    /**
     * Builds the binder from the suggestion view factory through SuggestionViewModule and Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> provideViewBinder(SuggestionView.SuggestionViewFactory factory) {
        return Preconditions.checkNotNullFromProvides(SuggestionViewModule.viewBinder(factory));
    }
}
