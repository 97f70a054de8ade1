/*
 * Exposes RoomAnonymousUsersSettingsProvider's settings accessor as an AuthSettingsHolder; if that
 * accessor is null, checkNotNull throws a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppStateProvider implements Provider3<AuthSettingsHolder> {
  /**
   * Returns the settings accessor, passed through Preconditions.checkNotNull.
   */
  public static AuthSettingsHolder provideAppState() {
    return Preconditions.checkNotNull(RoomAnonymousUsersSettingsProvider.provideSettingsAccessor());
  }
}
