package unnamed;

public final class ProfileSearchProvider implements Provider3<ItemHost> {
  /**
   * Passes the created factory through ProviderUtils3.checkNotNull before returning it.
   */
  public static ItemHost provide(DataInjector dataInjector) {
    return ProviderUtils3.checkNotNull(RoomScheduledSpaceEditProviders.provideScheduledSpaceFactory(dataInjector));
  }
}
