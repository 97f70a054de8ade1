/*
 * Builds a Component2 by passing a class proxy for ComponentRegistry3 and the given prefetcher to
 * the registry's companion create.
 */
package unnamed;

public final class ComponentProvider7 {
    public static Component2 provideComponent(FilamentPrefetcher prefetcher) {
        return ComponentRegistry3.Companion.create(ProxyFactory.forClass(ComponentRegistry3.class), prefetcher);
    }
}
