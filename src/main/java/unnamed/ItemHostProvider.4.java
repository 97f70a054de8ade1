/*
 * Supplies an ItemHost from RoomAudioSpaceProviders.provideRoomController, rejecting a null result
 * through checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostProvider implements Provider3<ItemHost> {
  public static ItemHost provide(DataInjector roomController) {
    return Preconditions.checkNotNull(
    RoomAudioSpaceProviders.provideRoomController(roomController));
  }
}
