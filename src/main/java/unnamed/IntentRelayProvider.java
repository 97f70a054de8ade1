/*
 * Fetches an activity-intent relay from the shared registry, passing it a proxy created for the
 * registry type.
 */
package unnamed;

public final class IntentRelayProvider {
  public static IntentRelay<ActivityIntent> provide() {
    return IntentRelayRegistry.INSTANCE.get(ProxyFactory.createProxy(IntentRelayRegistry.class));
  }
}
