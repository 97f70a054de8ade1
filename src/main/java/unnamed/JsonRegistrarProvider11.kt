/*
 * Offers a static helper, callable from Java, that creates a new JSON model registrar instance.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonRegistrarProvider {

    object RegistrarHelper {

        @JvmStatic
        fun createRegistrar(provider: JsonRegistrarProvider): JsonModelRegistry.Registrar {
            return JsonModelRegistrar()
        }
    }
}
