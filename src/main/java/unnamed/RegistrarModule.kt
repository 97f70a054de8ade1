/*
 * The default method returns a new JsonSignalRegistrar on each call.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface RegistrarModule {
    fun createRegistrar(): JsonModelRegistry.Registrar = JsonSignalRegistrar()
}
