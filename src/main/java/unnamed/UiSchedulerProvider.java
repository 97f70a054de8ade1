/*
 * Provides the view scheduler from UiSchedulers, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class UiSchedulerProvider implements Provider3<UiScheduler> {

  public static UiScheduler provide() {
    return Preconditions.checkNotNull(UiSchedulers.viewScheduler());
  }
}
