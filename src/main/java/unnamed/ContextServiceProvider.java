package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements ProviderFactory<FleetLauncher> {

  /**
   * Static provision method; the launcher comes from FleetThreadProviders and passes through
   * checkNotNull.
   */
  public static FleetLauncher provideService(Context context) {
    return ProvisionChecks.checkNotNull(FleetThreadProviders.createFleetLauncher(context));
  }
}
