/*
 * Creates an ItemHost through RoomFragmentSheetBindings from the injector, and throws if the
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostFactory
  implements Provider3<ItemHost>
{
  public static ItemHost provide(DataInjector dataInjector)
  {
    return Preconditions.checkNotNull(RoomFragmentSheetBindings.createRoomSheetDelegate(dataInjector));
  }
}
