/*
 * Builds a ClientContext with the fixed identity type "client" and one serverside-context-key
 * entity whose value the injected ServerContextMapper derives from the given marker.
 */
package unnamed

class ClientContextFactory(private val serversideContextKeyFactory: ServerContextMapper) {
    fun createContext(serverSideContextKey: AvatarNuxMarker) =
        ClientContext(
            ClientIdentity(CLIENT_TYPE),
            ClientEntity(
                ClientEntity.SERVERSIDE_CONTEXT_KEY,
                serversideContextKeyFactory.create(serverSideContextKey)
            )
        )

    companion object {
        private const val CLIENT_TYPE = "client"
    }
}
