/*
 * Exposes a nullable session. get() looks the implementation up in ServiceLocator on every call.
 */
package unnamed

interface SpacesService: BaseHost {
    val session: EmergencyBroadcastSession?

    companion object {
        fun get(): SpacesService {
            return ServiceLocator.get().lookup(SpacesService::class.java)
        }
    }
}
