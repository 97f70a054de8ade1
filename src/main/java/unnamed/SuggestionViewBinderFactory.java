package unnamed;

public final class SuggestionViewBinderFactory implements qag<ViewBinder7<?, ?>> {

    /**
     * Builds the binder from the suggestion view factory through SuggestionViewModule and zss.d.
     */
    public static ViewBinder7<?, ?> provideViewBinder(SuggestionView.SuggestionViewFactory factory) {
        return zss.d(SuggestionViewModule.viewBinder(factory));
    }
}
