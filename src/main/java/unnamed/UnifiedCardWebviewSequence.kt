/*
 * Tracks a promoted card's webview impression as a state machine over CardEventType. The sequence
 * can only begin with UNIFIED_CARD. Each later log moves the state only if its title names a
 * successor that the transitions table lists for the current state. advance returns whether the
 * log was accepted; a rejected log leaves the state unchanged.
 */
package unnamed

class UnifiedCardWebviewSequence : ImpressionSequence {

    private var state: CardEventType? = null

    private val transitions: Map<CardEventType, List<CardEventType>> = mapOf(
        CardEventType.UNIFIED_CARD to UnifiedCardEventGroup.SHORT_DWELL_CLOSE_SCROLL_TYPES,
        CardEventType.DWELL_LONG to UnifiedCardEventGroup.CLOSE_WEBVIEW_TYPES,
        CardEventType.DWELL_MEDIUM to UnifiedCardEventGroup.LONG_DWELL_CLOSE_TYPES,
        CardEventType.DWELL_SHORT to UnifiedCardEventGroup.MEDIUM_DWELL_CLOSE_TYPES,
        CardEventType.CLOSE_WEBVIEW to UnifiedCardEventGroup.UNIFIED_CARD_TYPES,
        CardEventType.SCROLL_WEBVIEW to UnifiedCardEventGroup.SHORT_DWELL_CLOSE_TYPES
    )

    private val name = "Unified Card Webview Sequence"

    override fun getName(): String {
        return name
    }

    override fun getState(): CardEventType? {
        return state
    }

    override fun advance(log: EadPromotedLog): Boolean {
        val title = log.getTitle()
        // valueOf needs the title to be the exact name of a constant; any other title makes it
        // throw.
        if (getState() == null && CardEventType.valueOf(title) == CardEventType.UNIFIED_CARD) {
            setState(CardEventType.UNIFIED_CARD)
            return true
        }
        val current = getState()
        if (current != null) {
            val nextStates = getNextStates(current)
            if (nextStates.any { it == CardEventType.valueOf(title) }) {
                setState(CardEventType.valueOf(title))
                return true
            }
        }

        return false
    }

    fun getNextStates(state: CardEventType): List<CardEventType> {
        // A state with no entry in the table has no successors, so every further log is rejected.
        return transitions[state] ?: emptyList()
    }

    fun setState(state: CardEventType?) {
        this.state = state
    }
}
