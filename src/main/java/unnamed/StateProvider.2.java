package unnamed;

import dagger.internal.Preconditions;

public final class StateProvider implements Provider2<StateHolder<?>> {
  /**
   * Static factory whose result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static StateHolder<?> get(StateSource encodingProvider) {
    return Preconditions.checkNotNullFromProvides(StateFactory.create(encodingProvider));
  }
}
