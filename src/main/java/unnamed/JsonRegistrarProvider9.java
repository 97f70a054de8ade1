/*
 * Static factory for the JsonModelRegistry.Registrar from RegistrarModule; a null result throws
 * NullPointerException here instead of being handed to callers.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

public final class JsonRegistrarProvider9 implements Provider3<JsonModelRegistry.Registrar> {
    /**
     * Returns RegistrarModule.provideRegistrar() through Preconditions.checkNotNull.
     */
    public static JsonModelRegistry.Registrar provideRegistrar() {
        return Preconditions.checkNotNull(RegistrarModule.provideRegistrar());
    }
}
