package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

/**
 * Static provider for the registrar that JsonModelRegistrarModule builds, passed through Preconditions.checkNotNullFromProvides.
 */
public final class JsonModelRegistrarProvider5 implements qag<JsonModelRegistry.Registrar> {
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNullFromProvides(JsonModelRegistrarModule.createRegistrar());
    }
}
