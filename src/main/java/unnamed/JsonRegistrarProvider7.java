/*
 * Static provider for a JsonModelRegistry.Registrar; it adds no logic beyond the null check in its
 * accessor.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import dagger.internal.Preconditions;

public final class JsonRegistrarProvider7 implements Provider3<JsonModelRegistry.Registrar> {
   /**
    * Returns JsonModelRegistrarProvider2's registrar, passed through Preconditions.checkNotNull.
    */
   public static JsonModelRegistry.Registrar getRegistrar() {
      return Preconditions.checkNotNull(JsonModelRegistrarProvider2.getRegistrar());
   }
}
