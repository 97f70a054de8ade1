package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonModelRegistrarProvider implements Provider3<JsonModelRegistry.Registrar> {
  public static JsonModelRegistry.Registrar provide() {
    return ProviderUtils3.nonNull(JsonModelRegistrarModule.provideRegistrar());
  }
}
