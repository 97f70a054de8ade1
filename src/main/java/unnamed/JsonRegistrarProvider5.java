/*
 * Supplies a JSON model registrar, which the singleton registrar factory creates from that
 * factory's own Kotlin class.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class JsonRegistrarProvider5 {

    public static JsonModelRegistry.Registrar registrar() {
        return RegistrarFactory.INSTANCE.create(KotlinClassFactory.get(RegistrarFactory.class));
    }
}
