package unnamed;

public final class TimelineProvider3 implements Provider3<SpacesEffectHandler> {
    /**
     * Returns the factory's handler through ProviderUtils3.wrap and keeps no state.
     */
    public static SpacesEffectHandler create(LazyLoadingProvider<SpacesLauncher> launcherProvider) {
        return ProviderUtils3.wrap(SpacesEffectFactory.createHandler(launcherProvider));
    }
}
