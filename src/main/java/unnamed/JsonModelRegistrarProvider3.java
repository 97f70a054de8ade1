package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class JsonModelRegistrarProvider3 implements Factory<JsonModelRegistry.Registrar> {

    /**
     * Takes no dependencies. The registrar comes from JsonRegistrarModule through Preconditions.checkNotNullFromProvides.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNullFromProvides(JsonRegistrarModule.provideRegistrar());
    }
}
