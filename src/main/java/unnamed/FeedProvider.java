/*
 * Supplies the TopicsState2 that FeedFactory builds from an ItemHost and ControllerWrapper,
 * throwing if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedProvider implements Provider<TopicsState2> {
  public static TopicsState2 provideFeed(ItemHost host, ControllerWrapper controller) {
    TopicsState2 feedState = FeedFactory.create(host, controller);
    return Preconditions.checkNotNullFromProvides(feedState);
  }
}
