/*
 * Returns the module's JSON model registrar; dagger's checkNotNull throws if the module returns
 * null.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

public final class JsonModelRegistrarProvider implements Provider3<JsonModelRegistry.Registrar> {
  public static JsonModelRegistry.Registrar provide() {
    return Preconditions.checkNotNull(JsonModelRegistrarModule.provideRegistrar());
  }
}
