/*
 * Provider3 binding for a paged FeedItem list. It takes no inputs and never returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeedItemListProvider implements Provider3<PagedList<FeedItem>> {

    /**
     * Returns AuServiceFactory.create() passed through Preconditions.checkNotNull.
     */
    public static PagedList<FeedItem> provideFeedItemList() {
        return Preconditions.checkNotNull(AuServiceFactory.create());
    }
}
