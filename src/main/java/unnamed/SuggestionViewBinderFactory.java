package unnamed;

import dagger.internal.Preconditions;

public final class SuggestionViewBinderFactory implements qag<ViewBinder7<?, ?>> {

    /**
     * Builds the binder from the suggestion view factory through SuggestionViewModule and Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> provideViewBinder(SuggestionView.SuggestionViewFactory factory) {
        return Preconditions.checkNotNullFromProvides(SuggestionViewModule.viewBinder(factory));
    }
}
