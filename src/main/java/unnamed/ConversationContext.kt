package unnamed

/**
 * What a DM conversation is about: the id of its context and the icon that marks it.
 */
data class ConversationContext(val id: String, val iconType: IconType2)
