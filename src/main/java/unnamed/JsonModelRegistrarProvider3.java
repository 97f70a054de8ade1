package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

public final class JsonModelRegistrarProvider3 implements qag<JsonModelRegistry.Registrar> {

    /**
     * Takes no dependencies. The registrar comes from JsonRegistrarModule through Preconditions.checkNotNullFromProvides.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNullFromProvides(JsonRegistrarModule.provideRegistrar());
    }
}
