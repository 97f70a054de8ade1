package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

/**
 * Provides an instance of {@link JsonModelRegistry.Registrar}.
 */
public final class JsonRegistrarProvider implements Provider3<JsonModelRegistry.Registrar> {

    /**
     * The binding's result passes through ProviderUtils3.checkNotNull before it is returned.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return ProviderUtils3.checkNotNull(JsonRegistrarBindings.provideRegistrar());
    }

}
