package unnamed

/**
 * API used to search through a user's DMs for a given query.
 */
interface MessageSearchApi {
    /**
     * Searches for [query] with the given [searchType].
     *
     * @param [cursor] token used to page the result set.
     */
    fun search(
        searchType: SearchTab,
        query: String,
        messageResultsEnabled: Boolean,
        attachmentsEnabled: Boolean,
        messageHighlightingEnabled: Boolean,
        convoHighlightingEnabled: Boolean,
        cursor: String?,
    ): Single<MessageSearchResponse>
}
