/*
 * Returns the JsonModelRegistry registrar that JsonRegistrarGraph's Companion gets from a proxy of
 * that graph.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistryProvider {
    public static JsonModelRegistry.Registrar getRegistrar() {
        return JsonRegistrarGraph.Companion.get(ProxyFactory.createProxy(JsonRegistrarGraph.class));
    }
}
