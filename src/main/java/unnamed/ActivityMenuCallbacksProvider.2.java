/*
 * Supplies ActivityMenuCallbacks by delegating to DraftsProviders.provideDraftsPresenter and
 * rejecting a null result through Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityMenuCallbacksProvider implements Provider3<ActivityMenuCallbacks> {
  public static ActivityMenuCallbacks provide(ResultSink argsBundle) {
    return Preconditions.checkNotNull(
    DraftsProviders.provideDraftsPresenter(argsBundle));
  }
}
