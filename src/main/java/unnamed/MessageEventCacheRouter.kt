/*
 * Routes each created-message event to two caches: the message itself first, then every reaction
 * on it, upserted one at a time.
 */
package unnamed

class MessageEventCacheRouter(
    private val createReactionEventCacher: ConversationEntryHandler,
    private val createMessageEventCacher: ConversationEventHandler4
) {

    private fun cacheReactions(reactions: List<ReactionEntry>) {
        reactions.forEach(createReactionEventCacher::upsertEntry)
    }

    fun cacheEvent(event: CreateMessageEvent) {
        createMessageEventCacher.handleEvent(event)
        cacheReactions(event.reactions)
    }

}
