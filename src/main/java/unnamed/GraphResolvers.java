/*
 * Static entry points that forward to ScopedObjectBindings.providers. Each passes a proxy from
 * ProxyFactory as the first argument and returns the result as Object.
 */
package unnamed;

public final class GraphResolvers {
    public static Object resolveWithParams(CompletableAction completableAction, ScopeBinding.ScopeFactory scopeFactory) {
        return ScopedObjectBindings.providers.resolveWithParams(ProxyFactory.createProxy(ScopedObjectBindings.class), completableAction, scopeFactory);
    }

    public static Object resolve(ViewEventListener2 viewEventListener) {
        return ScopedObjectBindings.providers.resolve(ProxyFactory.createProxy(ScopedObjectBindings.class), viewEventListener);
    }
}
