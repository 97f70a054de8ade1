package unnamed;

import dagger.internal.Preconditions;

public final class ScheduledTaskProvider implements Provider3<AuthSettingsHolder> {
  /**
   * Passes the settings holder through Preconditions.checkNotNull before returning it.
   */
  public static AuthSettingsHolder provide() {
    return Preconditions.checkNotNull(AuthSettingsModule.provide());
  }
}
