package unnamed

import com.twitter.model.json.common.JsonModelRegistry

/**
 * The default createRegistrar builds a new DefaultJsonModelRegistrar on every call.
 */
interface JsonRegistryProvider2 {
    /**
     * The default model registrar.
     */
    fun createRegistrar(): JsonModelRegistry.Registrar = DefaultJsonModelRegistrar()
}
