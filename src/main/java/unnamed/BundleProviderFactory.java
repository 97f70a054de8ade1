/*
 * Static factory that builds the Bundle event source from activity and fragment lifecycle sources
 * plus a plugin id via BundleSourceModule, throwing if the module returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.UUID;
import dagger.internal.Preconditions;

public final class BundleProviderFactory implements Provider3<EventSource<Bundle>> {
    public static EventSource<Bundle> provide(ActivityLifecycleEvents activityLifecycleEvents, FragmentLifecycleSource fragmentLifecycleSource, UUID pluginId) {
        return Preconditions.checkNotNullFromProvides(BundleSourceModule.provideBundleSource(activityLifecycleEvents, fragmentLifecycleSource, pluginId));
    }
}
