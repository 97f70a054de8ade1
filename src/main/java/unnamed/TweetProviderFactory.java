/*
 * Provides an experiment source that UserGraphProviders builds from the given preferences, and
 * fails on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TweetProviderFactory implements Provider<ExperimentSource> {

  public static ExperimentSource provide(PreferenceProvider preferences) {
    return Preconditions.checkNotNullFromProvides(
        UserGraphProviders.createRequestHandler(preferences));
  }
}
