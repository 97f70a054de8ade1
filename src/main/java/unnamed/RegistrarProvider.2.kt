package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface RegistrarProvider {

    /**
     * Returns the registrar for the JSON models; implementations may override it.
     */
    fun createRegistrar(): JsonModelRegistry.Registrar {
        // Default builds a new registrar on every call.
        return JsonModelRegistrar()
    }
}
