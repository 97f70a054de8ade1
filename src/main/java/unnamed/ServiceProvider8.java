/*
 * Supplies a ReactionMetadataHolder built by TabsSource.Companion.createTabs from a proxy created
 * for TabsSource.class.
 */
package unnamed;

public final class ServiceProvider8 {
  public static ReactionMetadataHolder provide() {
    return TabsSource.Companion.createTabs(ProxyFactory.createProxy(TabsSource.class));
  }
}
