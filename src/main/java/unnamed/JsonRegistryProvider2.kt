package unnamed

import com.twitter.model.json.common.DefaultRegistrar
import com.twitter.model.json.common.JsonModelRegistry

/**
 * The default createRegistrar builds a new DefaultRegistrar on every call.
 */
interface JsonRegistryProvider2 {
    /**
     * The default model registrar.
     */
    fun createRegistrar(): JsonModelRegistry.Registrar = DefaultRegistrar()
}
