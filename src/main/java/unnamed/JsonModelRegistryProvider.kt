package unnamed

import com.twitter.model.json.common.JsonModelRegistry

/**
 * Provides a [JsonModelRegistry.Registrar].
 */
interface JsonModelRegistryProvider {
    /**
     * Creates a JsonModelRegistry.Registrar.
     */
    fun createRegistrar(): JsonModelRegistry.Registrar = JsonModelRegistrar()
}
