/*
 * Returns ConstantProvider's default int, read through a proxy of ConstantProvider.
 */
package unnamed;

public final class ConfigIntProvider {
    public static int provide() {
        return ConstantProvider.defaults.getDefaultValue(ProxyFactory.createProxy(ConstantProvider.class));
    }
}
