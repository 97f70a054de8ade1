/*
 * Supplies the default ComponentFactory12 event converter, built from a proxy of that interface.
 */
package unnamed;

public final class NavigatorProvider {
    public static EventConverter<?, ClientEventLog> provide() {
        return ComponentFactory12.Defaults.createDefault(ProxyFactory.createProxy(ComponentFactory12.class));
    }
}
