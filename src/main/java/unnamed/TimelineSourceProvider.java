/*
 * Provides home timeline arguments built from timeline intent arguments; checkNotNull rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineSourceProvider implements ProviderFactory<HomeTimelineArgs> {

  public static HomeTimelineArgs provideTimelineSource(TimelineIntentArgs intent) {
    return Preconditions.checkNotNull(HomeTimelineArgsFactory.create(intent));
  }
}
