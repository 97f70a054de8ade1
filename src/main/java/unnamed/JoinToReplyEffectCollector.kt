/*
 * Suspend callback that hands each join-to-reply effect to the effect handler.
 */
package unnamed

class JoinToReplyEffectCollector(
    private val effectHandler: JoinToReplyEffectHandler
) : suspend (JoinToReplyEffect) -> Unit {
    override suspend fun invoke(effect: JoinToReplyEffect) {
        effectHandler.handle(effect)
    }
}
