/*
 * Gives implementers a default JSON model registrar that each may override.
 */
package unnamed

import com.twitter.model.json.common.DefaultRegistrar
import com.twitter.model.json.common.JsonModelRegistry

interface JsonRegistrarProvider8 {

    fun createRegistrar(): JsonModelRegistry.Registrar {
        return DefaultRegistrar()
    }
}
