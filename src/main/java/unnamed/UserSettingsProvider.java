package unnamed;

public final class UserSettingsProvider implements Provider3<UserSettings> {
  public static UserSettings provide() {
    // The user settings from the module go through a non-null check.
    return ProviderUtils3.checkNotNull(UserSettingsModule.provideUserSettings());
  }
}
