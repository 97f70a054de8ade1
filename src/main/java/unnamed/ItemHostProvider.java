/*
 * Supplies an ItemHost for injection, built by TweetSettingsProviders.provideFromGraph from the
 * given content view decorator and tweet settings view delegate.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ItemHostProvider implements Provider<ItemHost> {
  public static ItemHost provide(ContentViewDecorator2 contentViewDecorator, TweetSettingsViewDelegate tweetSettingsViewDelegate) {
    // Wraps the graph-provided item host in Preconditions.checkNotNull.
    return Preconditions.checkNotNull(TweetSettingsProviders.provideFromGraph(contentViewDecorator, tweetSettingsViewDelegate));
  }
}
