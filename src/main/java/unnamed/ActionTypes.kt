/*
 * Lists moderation action kinds, pairs one with a tweet id, and maps a stored ordinal back to its
 * kind.
 */
package unnamed

object ActionTypes {
    enum class ActionType {
        NONE,

        MUTE_USER,
        UNMUTE_USER,
        MUTE_CONVO,
        UNMUTE_CONVO,

        BLOCK,
        UNBLOCK,

        REPORT,
    }

    data class Action(val type: ActionType, val tweetId: Long)

    @JvmStatic
    fun fromOrdinal(ordinal: Int): ActionType {
        /**
         * An ordinal outside 0 to 7 throws.
         */
        return ActionType.values()[ordinal]
    }
}
