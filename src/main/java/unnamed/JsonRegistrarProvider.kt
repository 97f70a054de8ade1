/*
 * Supplies a new ModelRegistrar as the default JSON model registrar.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonRegistrarProvider {
    fun createRegistrar(): JsonModelRegistry.Registrar {
        return ModelRegistrar()
    }
}
