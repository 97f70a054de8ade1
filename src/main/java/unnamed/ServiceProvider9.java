/*
 * Builds the DefaultState via DefaultsImpl.createDefault over a proxy for DefaultsHolder2.
 */
package unnamed;

public final class ServiceProvider9 {
  public static DefaultState getService() {
    return DefaultsHolder2.DefaultsImpl.createDefault(ProxyFactory.createProxy(DefaultsHolder2.class));
  }
}
