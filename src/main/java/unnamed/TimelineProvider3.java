package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProvider3 implements Provider3<SpacesEffectHandler> {
    /**
     * Returns the factory's handler through Preconditions.checkNotNull and keeps no state.
     */
    public static SpacesEffectHandler create(LazyLoadingProvider<SpacesLauncher> launcherProvider) {
        return Preconditions.checkNotNull(SpacesEffectFactory.createHandler(launcherProvider));
    }
}
