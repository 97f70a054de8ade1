package unnamed;

import javax.inject.Provider;

public final class ItemHostProvider implements Provider<ItemHost> {
  public static ItemHost provide(ContentViewDecorator2 contentViewDecorator, TweetSettingsViewDelegate tweetSettingsViewDelegate) {
    // Wraps the graph-provided item host in ProviderUtils3.requireNonNull.
    return ProviderUtils3.requireNonNull(TweetSettingsProviders.provideFromGraph(contentViewDecorator, tweetSettingsViewDelegate));
  }
}
