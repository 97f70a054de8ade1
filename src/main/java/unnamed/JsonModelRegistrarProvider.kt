/*
 * Gives each implementer a default registrar, and every read of it builds a new
 * JsonModelRegistrarImpl.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonModelRegistrarProvider {
    val registrar: JsonModelRegistry.Registrar
        get() = JsonModelRegistrarImpl()
}
