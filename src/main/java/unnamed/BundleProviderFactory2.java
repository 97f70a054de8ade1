/*
 * Static provider that builds the Bundle event source from activity and fragment lifecycle events
 * through BundleSourceModule, and fails on a null result through checkNotNull.
 */
package unnamed;

import android.os.Bundle;
import dagger.internal.Preconditions;

public final class BundleProviderFactory2 implements Provider3<EventSource<Bundle>> {
    public static EventSource<Bundle> provideBundle(ActivityLifecycleEvents activityLifecycleEvents, FragmentLifecycleSource fragmentLifecycleSource) {
        return Preconditions.checkNotNull(BundleSourceModule.provideBundleSource(activityLifecycleEvents, fragmentLifecycleSource));
    }
}
