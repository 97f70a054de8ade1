/*
 * Returns the JSON model registrar that JsonRegistrarProvider6.graph yields for a proxy of that
 * class.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonModelRegistrarProvider2 {
    public static JsonModelRegistry.Registrar getRegistrar() {
        return JsonRegistrarProvider6.graph.get(ProxyFactory.createProxy(JsonRegistrarProvider6.class));
    }
}
