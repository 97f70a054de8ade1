package unnamed;

import android.os.Bundle;

/**
 * The module's result goes through checkNotNull, so a null source is rejected rather than
 * returned.
 */
public final class BundleProviderFactory2 implements Provider3<EventSource<Bundle>> {
    public static EventSource<Bundle> provideBundle(ActivityLifecycleEvents activityLifecycleEvents, FragmentLifecycleSource fragmentLifecycleSource) {
        return ProviderUtils3.checkNotNull(BundleSourceModule.provideBundleSource(activityLifecycleEvents, fragmentLifecycleSource));
    }
}
