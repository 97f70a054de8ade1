/*
 * Builds a registrar by passing a proxy of JsonRegistrarProvider11 to its companion's
 * createRegistrar.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class ModelRegistryHolder {
  public static JsonModelRegistry.Registrar createRegistrar() {
    return JsonRegistrarProvider11.Companion.createRegistrar(
            ProxyFactory.createProxy(JsonRegistrarProvider11.class));
  }
}
