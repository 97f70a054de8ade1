package unnamed;

import dagger.internal.Preconditions;

public final class TweetRepositoryProvider implements Provider3<SensitiveMediaState> {

  public static SensitiveMediaState provide(
          MediaStateSubject sensitiveMediaStateSubject,
          DmScribeReporter dmScribeReporter) {
    // Passes both arguments through and null-checks the result via Preconditions.checkNotNull.
    return Preconditions.checkNotNull(DMConversationViewDependencies.provideStateSubject(sensitiveMediaStateSubject, dmScribeReporter));
  }
}
