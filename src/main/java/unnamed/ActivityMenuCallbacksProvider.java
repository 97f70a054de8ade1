package unnamed;

import javax.inject.Provider;

public final class ActivityMenuCallbacksProvider implements Provider<ActivityMenuCallbacks> {
  public static ActivityMenuCallbacks provide(ResultSink resultSink) {
    // Builds the menu callbacks adapter around the given result sink.
    return ProviderUtils3.requireNonNull(ExploreLocationsProviders.createAdapter(resultSink));
  }
}
