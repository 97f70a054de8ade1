/*
 * Returns ComponentDefaults' default value, created from a proxy of ComponentDefaults.
 */
package unnamed;

public final class ServiceResolver {

    public static DefaultState resolve() {
        return ComponentDefaults.Companion.createDefaultValue(ProxyFactory.createProxy(ComponentDefaults.class));
    }

}
