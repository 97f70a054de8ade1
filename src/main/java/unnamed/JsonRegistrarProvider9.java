package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarProvider9 implements Provider3<JsonModelRegistry.Registrar> {
    /**
     * Returns RegistrarModule.provideRegistrar() through ProviderUtils3.checkNotNull.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return ProviderUtils3.checkNotNull(RegistrarModule.provideRegistrar());
    }
}
