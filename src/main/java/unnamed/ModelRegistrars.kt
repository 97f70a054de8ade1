/*
 * Supplies a default JSON model registrar to its implementers.
 */
package unnamed

import com.twitter.model.json.common.DefaultRegistrar
import com.twitter.model.json.common.JsonModelRegistry

interface ModelRegistrars {
    /**
     * Creates a new DefaultRegistrar on each call.
     */
    fun createRegistrar(): JsonModelRegistry.Registrar = DefaultRegistrar()
}
