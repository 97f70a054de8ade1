/*
 * Dagger-style provider that builds a fleet launcher from a context; checkNotNull throws if the
 * factory returns null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextServiceProvider implements ProviderFactory<FleetLauncher> {

  public static FleetLauncher provideService(Context context) {
    return Preconditions.checkNotNull(FleetThreadProviders.createFleetLauncher(context));
  }
}
