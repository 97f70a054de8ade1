/*
 * Supplies a JSON model registrar, by default a new SubscriptionsJsonModelRegistrar on each call.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface JsonRegistrarProvider4 {

    fun createRegistrar(): JsonModelRegistry.Registrar {
        return SubscriptionsJsonModelRegistrar()
    }
}
