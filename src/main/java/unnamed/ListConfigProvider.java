/*
 * Returns the default int read from a ConfigDefaults proxy built by ProxyFactory.
 */
package unnamed;

public final class ListConfigProvider {

  public static int provideListConfig() {
    final ConfigDefaults defaults = ProxyFactory.createProxy(ConfigDefaults.class);
    return ConfigDefaults.DefaultImpls.getValue(defaults);
  }
}
