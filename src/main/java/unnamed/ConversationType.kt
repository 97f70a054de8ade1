package unnamed

/**
 * A DM conversation's kind as the API names it (`conversation_type`); a name that the API adds
 * later reads as [Unknown].
 */
enum class ConversationType {
    ONE_TO_ONE,
    GROUP_DM,
    Unknown
}
