/*
 * Builds a DefaultsHolder proxy and returns the default int value from its companion.
 */
package unnamed;

public final class IntSettingProvider {
    public static int getValue() {
        DefaultsHolder proxy = ProxyFactory.createProxy(DefaultsHolder.class);
        return DefaultsHolder.Companion.getDefaultValue(proxy);
    }
}
