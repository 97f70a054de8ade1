package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider12 implements qag<ConfigRepository> {
    /**
     * Supplies InjectionProvider's secondary repository as the ConfigRepository.
     */
    public static ConfigRepository provideConfig() {
        return Preconditions.checkNotNullFromProvides(InjectionProvider.getSecondaryRepository());
    }
}
