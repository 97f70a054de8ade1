package unnamed;

public final class TweetRepositoryProvider implements Provider3<SensitiveMediaState> {

  public static SensitiveMediaState provide(
          MediaStateSubject sensitiveMediaStateSubject,
          DmScribeReporter dmScribeReporter) {
    // Passes both arguments through and null-checks the result via ProviderUtils3.
    return ProviderUtils3.checkNotNull(DMConversationViewDependencies.provideStateSubject(sensitiveMediaStateSubject, dmScribeReporter));
  }
}
