/*
 * By default, returns a newly built JsonModelRegistrar on every call to provideRegistrar.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonModelRegistrarProvider4 {
    fun provideRegistrar(): JsonModelRegistry.Registrar = JsonModelRegistrar()
}
