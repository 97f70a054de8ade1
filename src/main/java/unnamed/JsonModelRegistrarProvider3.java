package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonModelRegistrarProvider3 implements qag<JsonModelRegistry.Registrar> {

    /**
     * Takes no dependencies. The registrar comes from JsonRegistrarModule through zss.d.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return zss.d(JsonRegistrarModule.provideRegistrar());
    }
}
