/*
 * Supplies a JSON model registrar, by default a fresh ModelRegistrar.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

public interface JsonRegistrarProvider2 {
    public fun createRegistrar(): JsonModelRegistry.Registrar = ModelRegistrar()
}
