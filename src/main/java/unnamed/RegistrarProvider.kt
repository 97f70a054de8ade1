/*
 * Supplies JSON model registrars, and the default helper returns a new FeatureSwitchJsonRegistrar
 * on each call.
 */
package unnamed

import com.twitter.model.json.common.JsonModelRegistry

interface RegistrarProvider {
    object RegistrarProviderDefaults {
        @JvmStatic
        fun createRegistrar(instance: RegistrarProvider): JsonModelRegistry.Registrar {
            return FeatureSwitchJsonRegistrar()
        }
    }
}
