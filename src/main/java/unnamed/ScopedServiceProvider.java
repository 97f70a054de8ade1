/*
 * Builds a StateController from FlowTypeProviders defaults, using a generated proxy and the given
 * ModeStateHolder.
 */
package unnamed;

public final class ScopedServiceProvider {
  public static StateController provide(ModeStateHolder modeStateHolder) {
    return FlowTypeProviders.Defaults.provideFlowTypes(ProxyFactory.<FlowTypeProviders>createProxy(FlowTypeProviders.class), modeStateHolder);
  }
}
