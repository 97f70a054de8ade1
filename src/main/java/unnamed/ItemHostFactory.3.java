package unnamed;

public final class ItemHostFactory
  implements Provider3<ItemHost>
{
  public static ItemHost provide(DataInjector dataInjector)
  {
    // checkNotNull rejects a null delegate from the bindings call.
    return ProviderUtils3.checkNotNull(RoomFragmentSheetBindings.createRoomSheetDelegate(dataInjector));
  }
}
