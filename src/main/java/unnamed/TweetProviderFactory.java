package unnamed;

/**
 * Wraps the request handler built from the preferences as an ExperimentSource.
 */
public final class TweetProviderFactory implements Provider2<ExperimentSource> {

  public static ExperimentSource provide(PreferenceProvider preferences) {
    return ProviderUtils.wrap(
        UserGraphProviders.createRequestHandler(preferences));
  }
}
