package unnamed;

public final class LazyValueFactory implements Provider3<LazyHolder<Object>> {
    public static LazyHolder<Object> create(FeatureModule module) {
        // The provided value goes through requireNonNull before it is returned.
        return ProviderUtils3.requireNonNull(FeatureModuleProviders.provideLazyValue(module));
    }
}
