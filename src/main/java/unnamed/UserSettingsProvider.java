/*
 * Static provider returning UserSettingsModule's UserSettings, checked non-null with dagger
 * Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class UserSettingsProvider implements Provider3<UserSettings> {
  public static UserSettings provide() {
    return Preconditions.checkNotNull(UserSettingsModule.provideUserSettings());
  }
}
