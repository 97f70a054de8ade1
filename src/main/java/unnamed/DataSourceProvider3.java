/*
 * Static factory that passes a ColdStartTracker provider to the module and throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DataSourceProvider3 implements Provider3<LaunchEventTracker> {
    public static LaunchEventTracker provide(Provider<ColdStartTracker> c) {
        return Preconditions.checkNotNull(LaunchEventTrackerModule.provideLaunchEventTracker(c));
    }
}
