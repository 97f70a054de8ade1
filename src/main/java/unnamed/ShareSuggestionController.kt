/*
 * Manages recipient picking for a share or direct-message compose screen: it rewrites each typed
 * query with a suffix that keeps or drops group conversations, and turns picked user or group
 * suggestions into recipients. Selections go through selectRecipient, which caps the participant
 * count at maxSelections before telling the suggestion handler, the view delegate and the
 * recipient search. The hasSelection flag is refreshed by updateSelectionState and read by
 * transform, so group results drop out once any recipient is chosen. A follower list request is
 * queued at most once a day.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.twitter.ui.autocomplete.SuggestionEditText
import com.twitter.util.user.UserIdentifier

class ShareSuggestionController(
    private val context: Context,
    private val owner: UserIdentifier,
    private val viewDelegate: ViewStateListener2,
    private val recipientSearch: RecipientSearch,
    private val suggestionEditText: SuggestionEditText<String, Suggestion>,
    private val recipientSuggestionViewModel: SuggestionHandler,
    private val shareSuggestionManager: SuggestionsManager,
    private val conversationTitleFactory: ObjectFactory<ConversationRowModel, String>,
    private val shouldAddParticipantsToExistingConversation: Boolean,
    private val isSharingExternalContent: Boolean,
    private val isSharingTweet: Boolean,
    private val maxSelections: Int
) : SuggestionEditText.QueryTransformer<String> {
    private var forceExcludeGroups = false
    private var pendingQuery: String? = null
    /**
     * Cached by updateSelectionState; true when either id set of the suggestion handler is
     * non-empty.
     */
    private var hasSelection = false

    init {
        suggestionEditText.setLongClickable(true)
        // Registering this object makes every query from the edit text pass through transform
        // before it is searched.
        suggestionEditText.setQueryTransformer(this)
        fetchFollowersIfStale()
    }

    private fun handleConversationSelected(model: ConversationRowModel) {
        if (recipientSuggestionViewModel is ShareRecipientViewModel) {
            val title = conversationTitleFactory.create(model)
            // An id of -1L marks a conversation rather than a user, so countParticipants adds
            // nothing for it.
            selectRecipient(-1L, title)
        }
        shareSuggestionManager.handleSpaceEvent(model)
    }

    private fun handleUserSelected(id: Long, user: Tweet3) {
        selectRecipient(id, user.name ?: "")
        shareSuggestionManager.handleUserEvent(user)
    }

    override fun transform(input: String): String {
        // Example: "ann" with no selection and every flag false gives "ann1"; an empty query while
        // sharing neither a tweet nor external content gives "0".
        val exclude = forceExcludeGroups || hasSelection || shouldAddParticipantsToExistingConversation ||
                (StringUtils.isNullOrEmpty(input) && !isSharingTweet && !isSharingExternalContent)
        return buildQuery(input, exclude)
    }

    fun clearPendingQuery() {
        pendingQuery = ""
    }

    private fun countParticipants(id: Long): Int {
        // The set drops ids found in both sources. Example: dismissed {5,7}, selected {7}, id 9,
        // owner 5 gives {5,7,9}, minus 5, so 2.
        val allSelections = LinkedHashSet<Long>()
        allSelections.addAll(getSelectedIds())
        allSelections.addAll(recipientSuggestionViewModel.getSelectedIds())
        if (id != -1L) {
            allSelections.add(id)
        }
        allSelections.remove(owner.getId())
        return allSelections.size
    }

    fun fetchFollowersIfStale() {
        val now = Clock.now()
        val persistable = Preferences.get(owner, "dm")
        // Followers are fetched again at most once a day
        if (persistable.getLong("followers_timestamp", 0L) + DateUtils.DAY_IN_MILLIS < now) {
            persistable.edit().also {
                it.putLong("followers_timestamp", now)
                it.apply()
            }
            RequestDispatcher.getInstance().enqueue(
                FollowersRequest(context, owner, 1).withCount(400)
            )
        }
    }

    fun setForceExcludeGroups(exclude: Boolean) {
        forceExcludeGroups = exclude
    }

    fun onSuggestionSelected(text: String, id: Long, suggestion: Suggestion, index: Int): Boolean {
        viewDelegate.onItemSelected(text, id, suggestion, index)
        if (suggestion is UserSuggestion) {
            handleUserSelected(id, suggestion.user)
        } else if (suggestion is DMGroupSuggestion) {
            handleConversationSelected(suggestion.inboxItem)
        }
        // Always reports the selection as handled.
        return true
    }

    fun refreshSuggestions() {
        updateSelectionState()
        viewDelegate.setEnabled(!CollectionUtils.isEmpty(getSelectedIds()))
        recipientSearch.onSelectionChanged(hasSelectedRecipients())
    }

    private fun getSelectedIds(): Set<Long> {
        return recipientSuggestionViewModel.getDismissedIds()
    }

    private fun hasSelectedRecipients(): Boolean {
        return getSelectedIds().isNotEmpty()
    }

    private fun selectRecipient(id: Long, name: String) {
        // Over the limit, nothing changes and only a message is shown.
        if (countParticipants(id) <= maxSelections) {
            // Guards against dismissing the same id twice.
            if (!recipientSuggestionViewModel.getSelectedIds().contains(id)) {
                recipientSuggestionViewModel.onSuggestionDismiss(id, name)
            }

            viewDelegate.setEnabled(!CollectionUtils.isEmpty(getSelectedIds()))
            updateSelectionState()
            recipientSearch.onSelectionChanged(hasSelectedRecipients())
        } else {
            Metrics.get().show(StringRes.recipient_limit_reached, 0)
        }
    }

    private fun updateSelectionState() {
        hasSelection = recipientSuggestionViewModel.getSelectedIds().isNotEmpty() ||
                getSelectedIds().isNotEmpty()
        // Runs after hasSelection is set so the new query suffix reflects the current selection.
        suggestionEditText.refreshSuggestions()
    }

    companion object {
        // Suffix '0' leaves groups out of the results, '1' keeps them in
        fun buildQuery(query: String, excludeGroups: Boolean): String {
            return query + if (excludeGroups) '0' else '1'
        }
    }
}
