/*
 * Returns the registrar that JsonRegistrarProvider2.LOADER loads for that provider's own class.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistryFactory {

    public static JsonModelRegistry.Registrar getRegistrar() {
        return JsonRegistrarProvider2.LOADER.load(KotlinClasses.of(JsonRegistrarProvider2.class));
    }
}
