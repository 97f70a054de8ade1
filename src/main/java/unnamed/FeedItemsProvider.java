/*
 * Dagger-style provider building FeedItems from a request context and preferences via
 * ItemsFactory.create, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeedItemsProvider implements Provider3<FeedItems> {
  public static FeedItems provide(RequestContext requestContext, Preferences preferences) {
    return Preconditions.checkNotNull(ItemsFactory.create(requestContext, preferences));
  }
}
