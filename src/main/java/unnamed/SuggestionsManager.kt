package unnamed

/**
 * Maintains a list of current suggestions, with only a single DMGroupSuggestion kept at a time.
 */
abstract class SuggestionsManager {

    /**
     * Only a single group suggestion is kept at a time, so this is stored
     * independently of the list of user suggestions.
     */
    private var pendingSuggestion: DMGroupSuggestion? = null

    /** UserId to UserSuggestion */
    private val suggestionsByUserId: MutableMap<Long, UserSuggestion> = mutableMapOf()

    fun getSuggestions(): List<Suggestion> {
        // A pending group suggestion hides all user suggestions, and the list then holds only that
        // one suggestion.
        val suggestions = pendingSuggestion?.let {
            listOf<Suggestion>(it)
        } ?: suggestionsByUserId.values.toList()
        return suggestions
    }

    val hasPendingSuggestion: Boolean
        get() = pendingSuggestion != null

    fun addSuggestions(vararg suggestions: Suggestion) {
        // Suggestions are processed in order, so a later one can undo an earlier one in the same
        // call.
        suggestions.forEach {
            when (it) {
                is DMGroupSuggestion -> {
                    // A group suggestion replaces everything, and all user suggestions are
                    // dropped.
                    pendingSuggestion = it
                    suggestionsByUserId.clear()
                }
                is UserSuggestion -> {
                    val user = it.user
                    // Any user suggestion discards the pending group suggestion.
                    pendingSuggestion = null
                    // Undo path
                    if (suggestionsByUserId.containsKey(user.id)) {
                        // Adding a user who is already present toggles that user off. For example,
                        // adding user 7 twice leaves no suggestion for 7.
                        suggestionsByUserId.remove(user.id)
                    } else {
                        suggestionsByUserId[user.id] = it
                    }
                }
                // The placeholder stands for no entry, so it changes nothing.
                NoSuggestion -> Unit
            }
        }
    }

    /**
     * Remove any suggestions that aren't present in the given user IDs.
     */
    fun updateSelection(selectedIds: Set<Long>) {
        removeUnselected(selectedIds)
        clearPendingIfUnselected(selectedIds)
    }

    /**
     * Remove any user suggestions that aren't present in the given user IDs.
     */
    private fun removeUnselected(selectedIds: Set<Long>) {
        // Removing through the iterator allows deletion while iterating without a
        // ConcurrentModificationException.
        val each = suggestionsByUserId.entries.iterator()
        while (each.hasNext()) {
            if (!selectedIds.contains(each.next().key)) {
                each.remove()
            }
        }
    }

    /**
     * Clears the group suggestion unless the group id (-1) is selected.
     */
    private fun clearPendingIfUnselected(selectedIds: Set<Long>) {
        if (!selectedIds.contains(-1L)) {
            pendingSuggestion = null
        }
    }

    abstract fun handleUserEvent(user: TwitterUser)

    abstract fun handleSpaceEvent(event: InboxItem2)

    companion object

}
