/*
 * Static provider returning InjectionProvider's secondary repository as the ConfigRepository,
 * throwing if that value is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigProvider12 implements Factory<ConfigRepository> {
    public static ConfigRepository provideConfig() {
        return Preconditions.checkNotNullFromProvides(InjectionProvider.getSecondaryRepository());
    }
}
