/*
 * Turns a context into an EntityUnion: a TokenContext keeps its token, and an AvatarNuxMarker gets
 * a factory-built client entity.
 */
package unnamed

class ClientContextMapper(private val clientEntityWrapperFactory: ClientContextFactory) {

    fun mapContext(context: EmptyMarker15): EntityUnion = when (context) {
        is TokenContext -> EntityUnion(EntityUnion.TOKEN_FIELD, context.token)
        is AvatarNuxMarker -> EntityUnion(EntityUnion.CLIENT_ENTITY_FIELD,
                clientEntityWrapperFactory.createContext(context))
    }

}
