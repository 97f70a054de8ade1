/*
 * Creates the JSON model registrar by passing a created RegistrarModule proxy to
 * RegistrarModuleHelper.createRegistrar.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarFactory2 {

  public static JsonModelRegistry.Registrar provide() {
    return RegistrarModule.RegistrarModuleHelper.createRegistrar(ProxyFactory.createProxy(RegistrarModule.class));
  }
}
