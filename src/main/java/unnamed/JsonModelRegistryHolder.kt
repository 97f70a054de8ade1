/*
 * Default registrar factory: implementers get a fresh ModelRegistrar per call.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonModelRegistryHolder {
    fun createRegistrar(): JsonModelRegistry.Registrar {
        return ModelRegistrar()
    }
}
