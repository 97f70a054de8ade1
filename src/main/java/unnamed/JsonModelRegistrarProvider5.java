package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

/**
 * Static provider for the registrar that JsonModelRegistrarModule builds, passed through zss.d.
 */
public final class JsonModelRegistrarProvider5 implements qag<JsonModelRegistry.Registrar> {
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return zss.d(JsonModelRegistrarModule.createRegistrar());
    }
}
