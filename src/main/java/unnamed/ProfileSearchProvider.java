package unnamed;

import dagger.internal.Preconditions;

public final class ProfileSearchProvider implements Provider3<ItemHost> {
  /**
   * Passes the created factory through Preconditions.checkNotNull before returning it.
   */
  public static ItemHost provide(DataInjector dataInjector) {
    return Preconditions.checkNotNull(RoomScheduledSpaceEditProviders.provideScheduledSpaceFactory(dataInjector));
  }
}
