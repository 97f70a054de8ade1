/*
 * Factory entry that builds nav menu callbacks from a top articles menu controller.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchResultProvider implements Provider3<NavMenuCallbacks> {

    /**
     * Wraps ComponentBuilder.build for the given controller via Preconditions.checkNotNull.
     */
    public static NavMenuCallbacks create(final TopArticlesMenuController topArticlesMenuController) {
        // A null from ComponentBuilder.build throws NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNull(
                ComponentBuilder.build(topArticlesMenuController));
    }
}
