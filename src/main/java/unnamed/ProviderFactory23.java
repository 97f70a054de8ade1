/*
 * Returns the DefaultState built by DefaultConfigProvider3.Defaults on a ProxyFactory proxy.
 */
package unnamed;

public final class ProviderFactory23 {
    public static DefaultState provide() {
        return DefaultConfigProvider3.Defaults.createDefaultConfig(ProxyFactory.createProxy(DefaultConfigProvider3.class));
    }
}
