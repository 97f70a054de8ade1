package unnamed;

public final class TimelineSourceProvider implements ProviderFactory<HomeTimelineArgs> {

  /**
   * Builds the home timeline args from the intent args through HomeTimelineArgsFactory.
   */
  public static HomeTimelineArgs provideTimelineSource(TimelineIntentArgs intent) {
    return ProvisionChecks.checkNotNull(HomeTimelineArgsFactory.create(intent));
  }
}
