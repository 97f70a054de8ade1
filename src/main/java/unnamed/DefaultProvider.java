package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProvider implements Provider3<DispatcherHolder> {

  /**
   * The default dispatcher holder passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static DispatcherHolder provide() {
    return Preconditions.checkNotNullFromProvides(DefaultDispatcherProvider.get());
  }
}
