package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStateProvider implements Provider3<DefaultState> {
  /**
   * Static access to the module's DefaultState, passed through Preconditions.checkNotNull.
   */
  public static DefaultState defaultState() {
    return Preconditions.checkNotNull(DefaultStateModule.a());
  }
}
