/*
 * Immutable view state pairing a user tweet with a reaction type. Data-class equality covers both
 * fields.
 */
package unnamed

internal data class TimelineEntryViewState(private val user: Tweet3, private val reactionType: ReactionType) : ViewState2 {
    fun getReactionType(): ReactionType {
        return this.reactionType
    }

    fun getUser(): Tweet3 {
        return this.user
    }
}
