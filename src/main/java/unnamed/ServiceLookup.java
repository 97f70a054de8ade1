/*
 * Returns the default ExecutorProvider taken from a proxy-created ConfigProvider13 instance.
 */
package unnamed;

public final class ServiceLookup {
    public static ExecutorProvider provideExecutorProvider() {
        return ConfigProvider13.Defaults.defaultConfig(ProxyFactory.createProxy(ConfigProvider13.class));
    }
}
