/*
 * Creates a TweetHolder from the app config and preferences through TweetViewBindings, and rejects
 * a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModuleFactory implements Provider3<TweetHolder> {
	public static TweetHolder create(AppConfig2 appConfig2, Preferences preferences) {
		return Preconditions.checkNotNull(
						TweetViewBindings.createHolderForTweet(appConfig2, preferences));
	}
}
