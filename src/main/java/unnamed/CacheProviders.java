/*
 * Two static factories that forward to the ConfigurationProvider singleton, passing a class
 * reference to ConfigurationProvider plus either the given cache factory or the feature list
 * source.
 */
package unnamed;

public final class CacheProviders {

    public static MultiKeyCache<String, SubscriptionProductFeatures> provideStringCache(MultiKeyCacheFactory factory) {
        return ConfigurationProvider.INSTANCE.provideConfigurationRepository(ClassReferences.of(ConfigurationProvider.class), factory);
    }

    public static SettingsProvider9 provideResolver(ProductFeatureListSource cache) {
        return ConfigurationProvider.INSTANCE.createConfigurationStore(ClassReferences.of(ConfigurationProvider.class), cache);
    }
}
