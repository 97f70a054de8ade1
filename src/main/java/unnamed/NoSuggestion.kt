package unnamed

/** The placeholder row where a list of suggestions has none to show: no entry, no text. */
object NoSuggestion : Suggestion {
    override fun getStringId(): String = ""

    override fun getDisplayValue(): String = ""

    override fun getId(): Long = -1L

    override fun getSuggestionSource(): String = ""
}
