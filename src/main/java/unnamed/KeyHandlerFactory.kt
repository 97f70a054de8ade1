/*
 * Each call to create returns a new TextStyleHolder as the KeyHandler.
 */
package unnamed

internal class KeyHandlerFactory : TimelineRequester {
    override fun create(): KeyHandler = TextStyleHolder()
}
