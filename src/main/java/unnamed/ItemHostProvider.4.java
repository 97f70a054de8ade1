package unnamed;

public final class ItemHostProvider implements Provider3<ItemHost> {
  /**
   * Provider that rejects a null room controller through checkNotNull.
   */
  public static ItemHost provide(DataInjector roomController) {
    return ProviderUtils3.checkNotNull(
    RoomAudioSpaceProviders.provideRoomController(roomController));
  }
}
