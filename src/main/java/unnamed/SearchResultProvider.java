package unnamed;

public final class SearchResultProvider implements Provider3<NavMenuCallbacks> {

    /**
     * Wraps ComponentBuilder.build for the given controller via ProviderUtils3.wrap.
     */
    public static NavMenuCallbacks create(final TopArticlesMenuController topArticlesMenuController) {
        return ProviderUtils3.wrap(
                ComponentBuilder.build(topArticlesMenuController));
    }
}
