/*
 * Exposes the session state and resolves its implementation through ServiceLocator8 from the
 * companion object.
 */
package unnamed

interface BroadcastSessionProvider: BaseHost {
    val sessionState: Logger7
    companion object {
        fun resolve(): BroadcastSessionProvider {
            return ServiceLocator8.a().C(BroadcastSessionProvider::class.java)
        }
    }
}
