package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarProvider7 implements Provider3<JsonModelRegistry.Registrar> {
   /**
    * Returns JsonModelRegistrarProvider2's registrar, passed through ProviderUtils3.checkNotNull.
    */
   public static JsonModelRegistry.Registrar getRegistrar() {
      return ProviderUtils3.checkNotNull(JsonModelRegistrarProvider2.getRegistrar());
   }
}
