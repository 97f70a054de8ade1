/*
 * Returns the JSON model registrar built by the default implementation of JsonRegistrarProvider4,
 * called on a proxy of that interface.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class RegistrarProvider3 {
    public static JsonModelRegistry.Registrar getRegistrar() {
        return JsonRegistrarProvider4.DefaultImpls.createRegistrar(
                ProxyFactory.createProxy(JsonRegistrarProvider4.class)
        );
    }
}
