/*
 * Builds a JSON model registrar from a proxy created for JsonRegistrarFactory.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrars {
    public static JsonModelRegistry.Registrar registrar() {
        return JsonRegistrarFactory.Companion.createRegistrar(ProxyFactory.createProxy(JsonRegistrarFactory.class));
    }
}
