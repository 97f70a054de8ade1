package unnamed;

public final class AppStateProvider implements Provider3<AuthSettingsHolder> {
  /**
   * Returns the settings accessor, passed through ProviderUtils3.checkNotNull.
   */
  public static AuthSettingsHolder provideAppState() {
    return ProviderUtils3.checkNotNull(RoomAnonymousUsersSettingsProvider.provideSettingsAccessor());
  }
}
