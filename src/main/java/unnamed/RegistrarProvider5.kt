/*
 * The default createRegistrar returns a new JsonModelRegistrar on every call.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface RegistrarProvider5 {
    fun createRegistrar(): JsonModelRegistry.Registrar {
        return JsonModelRegistrar()
    }
}
