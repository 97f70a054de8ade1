package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

/**
 * Provides an instance of {@link JsonModelRegistry.Registrar}.
 */
public final class JsonRegistrarProvider implements Provider3<JsonModelRegistry.Registrar> {

    /**
     * The binding's result passes through Preconditions.checkNotNull before it is returned.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNull(JsonRegistrarBindings.provideRegistrar());
    }

}
