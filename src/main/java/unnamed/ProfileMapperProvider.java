package unnamed;

public final class ProfileMapperProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Returns the view delegate built from the given factory, passed through
   * ProviderUtils3.checkNotNull.
   */
  public static ViewBinder7<?, ?> provideMapper(final FragmentHost.FragmentHostFactory dms) {
    return ProviderUtils3.checkNotNull(UndoTweetSettingsModule.createViewDelegate(dms));
  }
}
