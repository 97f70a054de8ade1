/*
 * Creates an InterceptorProviders proxy and passes it to the defaults helper, returning the
 * interceptor provider that helper builds.
 */
package unnamed;

public final class ComponentProvider11 {
  public static InterceptorProvider getComponent() {
    NetworkComponent.InterceptorProviders bindings = ProxyFactory.createProxy(NetworkComponent.InterceptorProviders.class);
    return NetworkComponent.InterceptorProviders.Defaults.createDefaultInterceptorProvider(bindings);
  }
}
