package unnamed

/**
 * One entry that a search field suggests (a user or a conversation): its id, in text and as a
 * number, the text shown for it, and where the suggestion came from.
 */
sealed interface Suggestion {
    fun getStringId(): String
    fun getDisplayValue(): String
    fun getId(): Long
    fun getSuggestionSource(): String

    /** What tells two suggestions of the same entry apart from others: its id. */
    val dedupeKey: String
        get() = getStringId()
}
