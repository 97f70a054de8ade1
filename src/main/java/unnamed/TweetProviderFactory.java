package unnamed;

import dagger.internal.Preconditions;

/**
 * Wraps the request handler built from the preferences as an ExperimentSource.
 */
public final class TweetProviderFactory implements Provider2<ExperimentSource> {

  public static ExperimentSource provide(PreferenceProvider preferences) {
    return Preconditions.checkNotNullFromProvides(
        UserGraphProviders.createRequestHandler(preferences));
  }
}
