/*
 * Builds a JSON model registrar by passing a RegistrarProvider4 proxy to its defaults'
 * createRegistrar.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarFactory {

    public static JsonModelRegistry.Registrar createRegistrar() {
        return RegistrarProvider4.RegistrarDefaults.createRegistrar(ProxyFactory.createProxy(RegistrarProvider4.class));
    }
}
