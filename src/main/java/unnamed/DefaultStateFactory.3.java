/*
 * Creates a DefaultState from the factory of a proxied DefaultsProvider3.
 */
package unnamed;

public final class DefaultStateFactory {
    public static DefaultState create() {
        return DefaultsProvider3.Factory.create(ProxyFactory.createProxy(DefaultsProvider3.class));
    }
}
