/*
 * Default registrar factory: each call returns a new DmHydrationRegistrar.
 */
package unnamed

import com.twitter.database.hydrator.HydrationRegistry

internal interface HydrationRegistrarHost {
    fun createRegistrar(): HydrationRegistry.Registrar {
        return DmHydrationRegistrar()
    }
}
