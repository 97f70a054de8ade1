/*
 * Creates a new JsonModelRegistrar on each call, returned as a registry registrar.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarProvider3 {

    public static JsonModelRegistry.Registrar createRegistrar() {
        return new JsonModelRegistrar();
    }
}
