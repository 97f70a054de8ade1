/*
 * Builds ActivityMenuCallbacks for injection by handing the ResultSink to
 * ExploreLocationsProviders.createAdapter and null-checking what it returns.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityMenuCallbacksProvider implements Provider<ActivityMenuCallbacks> {
  public static ActivityMenuCallbacks provide(ResultSink resultSink) {
    return Preconditions.checkNotNull(ExploreLocationsProviders.createAdapter(resultSink));
  }
}
