package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static provider for the registrar that JsonModelRegistrarModule builds, passed through Preconditions.checkNotNullFromProvides.
 */
public final class JsonModelRegistrarProvider5 implements Factory<JsonModelRegistry.Registrar> {
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNullFromProvides(JsonModelRegistrarModule.createRegistrar());
    }
}
