/*
 * Builds Preferences from the default registry binding, a proxy of the registry interface and the
 * given provider.
 */
package unnamed;

public final class DataSources2 {
    public static Preferences getDataSource(PreferenceProvider tweetImpressionLogger) {
        return PreferenceBindings.Registry.DEFAULT.create(ProxyFactory.createProxy(PreferenceBindings.Registry.class), tweetImpressionLogger);
    }
}
