package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateProvider implements Provider<StateHolder<?>> {
  /**
   * Static factory whose result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static StateHolder<?> get(StateSource encodingProvider) {
    return Preconditions.checkNotNullFromProvides(StateFactory.create(encodingProvider));
  }
}
