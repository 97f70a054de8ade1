/*
 * Supplies the JSON model registrar by forwarding a ProxyFactory proxy of JsonRegistrarBindings to
 * its providers object.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarProvider10 {
    public static JsonModelRegistry.Registrar getRegistrar() {
        return JsonRegistrarBindings.providers.provideRegistrar(ProxyFactory.createProxy(JsonRegistrarBindings.class));
    }
}
