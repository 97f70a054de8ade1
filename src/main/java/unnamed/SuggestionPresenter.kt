/*
 * Turns a selected suggestion into a state change: an inbox-item suggestion is wrapped with its
 * conversation id and pushed to the view delegate.
 */
package unnamed

class SuggestionPresenter constructor(private val viewDelegate: ViewStateListener2)
    : SuggestionsManager() {

    /**
     * The empty body means selecting a user suggestion does nothing.
     */
    override fun handleUserEvent(suggestion: TwitterUser) {
    }

    override fun handleSpaceEvent(suggestion: InboxItem2) {
        viewDelegate.onStateChanged(
            ObjectBuilder
                .Builder()
                .setInboxItem(suggestion)
                .setConversationId(suggestion.conversationId)
                .buildObject()
        )
    }
}
