/*
 * Drives a share dialog that picks direct-message recipients through autocomplete and sends the
 * shared content to them. The constructor wires a view holder, a suggestion selection controller,
 * a selection state store and an autocomplete controller, and passes itself to them as the
 * callback. Text edits run through afterTextChanged, which refreshes suggestions and the send
 * button state. onSend either sends one request per recipient in quick-share mode, or resolves one
 * conversation and first looks up an existing one when that conversation is new. Two disposable
 * containers hold pending sends and are cleared on cancel.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import com.twitter.ui.autocomplete.SelectedItem
import com.twitter.ui.autocomplete.SuggestionController
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.UUID

class QuickShareController(
        context: Context,
        dialogNavigationDelegate: ActivityDialogNavigationDelegate,
        viewDelegate: DialogActionListener,
        private val owner: UserIdentifier,
        private val userInfo: Session,
        private val content: ShareContent,
        viewOptions: ShareComposerViewOptions,
        private val resources: Resources,
        private val mostRecentConversationRepo: MostRecentConversationRepository,
        conversationTitleFactory: Mapper2<InboxItem2, String>,
        maxSelections: Int,
        filteredSuggestionsProvider: SuggestionProvider<String, Suggestion>,
        savedInstanceState: Bundle?,
        dmDatabaseWrapper: DmDatabaseWrapper,
        twitterDatabaseHelper: TwitterDatabaseHelper,
        localDMRepository: LocalDMRepository,
        conversationInfoWriter: ConversationInfoWriter2) : ShareRecipientViewModel, StateRestorable {

    /**
     * Holds the per-recipient subscriptions started by sendToMultipleRecipients; onCancel clears
     * them.
     */
    private val requestDisposables: CompositeDisposable
    /**
     * Read from a feature switch once at construction, so the mode stays fixed for the life of
     * this controller; isQuickShareMode returns it.
     */
    private val isQuickShareEnabled: Boolean
    private val viewDelegate: DialogActionListener

    private val messageTextFormatter: ShareTextResolver
    /**
     * The same builder object is configured again on every buildSendRequest call, which sets user,
     * conversation, a fresh request id, text and participants before building.
     */
    private val requestBuilderFactory: SendRequest.Builder
    /**
     * Holds subscriptions that wait on the existing-conversation lookup for new conversations in
     * onSend; onCancel clears them.
     */
    private val sendDisposables: CompositeDisposable

    /**
     * Ensures the search analytics event is logged once. restoreState saves it under the key init
     * reads, so a restored dialog does not log the event again.
     */
    private var hasStartedSearch: Boolean = false
    /**
     * Splits the edit text into words so hasTypedQuery can read the word at the cursor; the
     * suggestion selection controller receives the same instance.
     */
    val queryFilter: TextSegmenter<String> = SpannedTextSegmenter()

    // Set once the view's retry callback has fired
    private var hasPendingSelection = false

    private val suggestionsAdapter: ShareSuggestionsAdapter
    override val view: ShareRecipientView
    private val suggestionSelectionController: SuggestionController<String, Suggestion>
    /**
     * Restored from the saved bundle and updated with the selected ids on every text change. Its
     * isEnabled flag gates the send button together with a typed query.
     */
    private val selectionStateStore: RecipientSelectionState
    override val autocompleteController: ShareSuggestionController

    override val preSelectedIds: Set<Long>
        get() = suggestionSelectionController.preSelectedItems

    override val selectedIds: Set<Long>
        get() = suggestionSelectionController.selectedItemIds

    override val selectedItems: List<SelectedItem>
        get() = suggestionSelectionController.selectedItems

    init {
        requestDisposables = CompositeDisposable()
        isQuickShareEnabled = DmFeatureSwitches.isShareSheetSendIndividuallyEnabled()
        // Logged each time this controller is constructed, including after a restore.
        Analytics.get().log(ClientEventLog().withEventNamespace("messages:quick_share:::impression"))

        this.viewDelegate = viewDelegate
        this.messageTextFormatter = ShareTextResolver(resources)
        this.requestBuilderFactory = SendRequest.Builder(
                context,
                dmDatabaseWrapper,
                twitterDatabaseHelper,
                localDMRepository,
                conversationInfoWriter)
        this.sendDisposables = CompositeDisposable()
        // A null bundle means a fresh dialog, so no search has started yet.
        hasStartedSearch = savedInstanceState != null && savedInstanceState.getBoolean("state_has_started_search_query")

        suggestionsAdapter = ShareSuggestionsAdapter(
                conversationTitleFactory,
                this,
                maxSelections)

        val inflater = LayoutInflater.from(context)
        // The view is built before both controllers because they receive it and its edit text as
        // arguments.
        view = DmQuickShareViewHolder(
                inflater,
                dialogNavigationDelegate,
                context,
                viewOptions,
                suggestionsAdapter,
                this.userInfo,
                this,
                conversationTitleFactory)
        // Built with an empty preselected set; preSelectedIds, selectedIds and selectedItems all
        // read from this controller.
        suggestionSelectionController = SuggestionController<String, Suggestion>(
                context,
                view,
                this,
                filteredSuggestionsProvider,
                queryFilter,
                maxSelections,
                emptySet<Long>(),
                savedInstanceState,
                view.suggestionEditText,
                true)
        selectionStateStore = SelectionStateStore(savedInstanceState, conversationTitleFactory)
        // Casts view back to DmQuickShareViewHolder to reach its suggestion provider. The tweet
        // flag is true only when the shared content is a tweet.
        autocompleteController = ShareSuggestionController(
                context,
                owner,
                viewDelegate,
                (view as DmQuickShareViewHolder).suggestionProvider,
                view.suggestionEditText,
                this,
                selectionStateStore,
                conversationTitleFactory,
                false,
                false,
                content is ShareContent.Tweet,
                maxSelections)

        // On retry, this sets the pending flag, forces groups to be excluded, reruns the
        // text-change path on the current text and updates the hint. From then on the pending flag
        // blocks the multi-send branch in onSend and the recipient prompt.
        view.setOnRetry {
            hasPendingSelection = true
            autocompleteController.setForceExcludeGroups(true)
            afterTextChanged(view.suggestionEditText.text)
            view.position = getSelectionHintResId(view.items)
        }
    }

    private fun trackShareError() {
        Analytics.get().log(ClientEventLog().withEventNamespace("messages:quick_share:::share_error"))
    }

    private fun trackShareSuccess() {
        Analytics.get().log(ClientEventLog().withEventNamespace("messages:quick_share:::send_tweet_dm"))
    }

    /**
     * Merges one send per target and waits in toList until every single finishes, so
     * onMultipleSendComplete runs once. createSendSingle turns failures into default results, so
     * one failed send does not end the others.
     */
    private fun sendToMultipleRecipients(
            commentText: String,
            targets: Collection<Suggestion>) {
        val inboxItems = toInboxItems(targets)
        val httpController = RequestDispatcher.get()

        requestDisposables.add(
                Observable.fromIterable(inboxItems)
                        .flatMapSingle { inboxItem -> createSendSingle(httpController, this, commentText, inboxItem) }
                        .toList()
                        .subscribe { results -> onMultipleSendComplete(results) })
    }

    /**
     * Builds a one-to-one conversation id from the owner and the suggested user. Only that user is
     * listed as a participant.
     */
    private fun buildInboxItem(suggestion: UserSuggestion): InboxItem2 {
        return InboxItem2.Builder()
                .conversationId(ConversationTypes.oneToOne(owner.getId(), suggestion.user.userId))
                .participants(collectParticipants(listOf(suggestion)))
                .build()
    }

    /**
     * The common fields are set first. The content branch may then replace the text: tweets keep
     * the message and attach the tweet id, while moments, events and URLs append their own text
     * after the message.
     */
    private fun buildSendRequest(inboxItem: InboxItem2, messageText: String): SendRequest {
        val requestBuilder = requestBuilderFactory
                .forUser(owner)
                .conversationId(inboxItem.conversationId)
                .requestId(UUID.randomUUID().toString())
                .text(messageText)
        val request = requestBuilder
                .participantIds(inboxItem.participants.map { it.userId }.toSet())
        when (content) {
            is ShareContent.Tweet -> request.tweetId(content.tweetId)
            is ShareContent.Moment ->
                request.text((if (TextChecks.isNotEmpty(messageText)) messageText + " " else "") + content.moment.text)
            is ShareContent.Event -> {
                val event = content.event
                // For example, message "hi" with a title and no hashtag gives "hi", the formatted
                // title and the URL, joined by single spaces. The URL is always last.
                val texts = ArrayList<String>()
                if (TextChecks.isNotEmpty(messageText)) {
                    texts.add(messageText)
                }
                if (TextChecks.isNotEmpty(event.title)) {
                    texts.add(resources.getString(R.string.event_format_title, event.title))
                }
                if (TextChecks.isNotEmpty(event.hashtag)) {
                    texts.add(event.hashtag)
                }
                texts.add(event.shareableUrl)
                request.text(texts.joinToString(" "))
            }
            is ShareContent.Url -> {
                val url = content.url
                val texts = ArrayList<String>()
                if (TextChecks.isNotEmpty(messageText)) {
                    texts.add(messageText)
                }
                // The URL is always added, so an empty message sends only the URL.
                texts.add(url)
                request.text(texts.joinToString(" "))
            }
        }
        return request.build()
    }

    /**
     * Throws IllegalArgumentException for any suggestion that is neither a user nor a group.
     */
    private fun toInboxItems(suggestions: Collection<Suggestion>): List<InboxItem2> {
        return suggestions.map {
            when (it) {
                is UserSuggestion -> buildInboxItem(it)
                is DMGroupSuggestion -> it.inboxItem
                else -> throw IllegalArgumentException("$it cannot be sent individually")
            }
        }
    }

    /**
     * A user adds itself and a group adds all its participants. Any other suggestion adds nothing
     * here, whereas toInboxItems throws for it.
     */
    private fun collectParticipants(suggestions: Collection<Suggestion>): List<Participant> {
        return suggestions.flatMap {
            when (it) {
                is UserSuggestion -> listOf(Participant.from(it.user))
                is DMGroupSuggestion -> it.inboxItem.participants
                else -> emptyList()
            }
        }
    }

    /**
     * True only when the word ending at the cursor's selection end is non-empty. Null text counts
     * as no query.
     */
    private fun hasTypedQuery(): Boolean {
        val editText = view.suggestionEditText
        val text = editText.text ?: return false
        val query = queryFilter.getWordAt(text, editText.selectionEnd)
        return TextChecks.isNotEmpty(query)
    }

    /**
     * Every edit drops the pending autocomplete query and may log the first-search event.
     */
    override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
        autocompleteController.clearPendingQuery()
        onSearchStarted()
    }

    override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    fun onSearchStarted() {
        if (!hasStartedSearch) {
            hasStartedSearch = true
            Analytics.get().log(ClientEventLog().withEventNamespace("messages:quick_share:::search"))
        }
    }

    /**
     * Refreshes suggestions, then copies the current selected ids into the store and the adapter.
     * Send is enabled only while a query word is typed and the store reports enabled. A typed
     * query also clears the view.
     */
    override fun afterTextChanged(editable: Editable?) {
        suggestionsAdapter.clearPendingQuery()
        autocompleteController.refreshSuggestions()
        val enabled = hasTypedQuery() && selectionStateStore.isEnabled
        val selectedIds = this.selectedIds
        selectionStateStore.setSelectedIds(selectedIds)
        suggestionsAdapter.pruneSelection(selectedIds)
        if (hasTypedQuery()) {
            view.clear()
        }
        view.setEnabled(enabled)
    }

    /**
     * In quick-share mode without a retry, zero items ask for a single person, one user gives the
     * person hint, one group gives the conversation hint, and two or more give the multiple hint.
     * Outside quick-share mode, a lone group or two or more items give the conversation hint,
     * while none or a lone user give the person hint.
     */
    override fun getSelectionHintResId(selectedItems: Collection<Suggestion>): Int {
        return if (isQuickShareMode()) {
            if (hasPendingSelection) {
                R.string.share_to_conversation
            } else if (selectedItems.isEmpty()) {
                R.string.share_a_single_peson_instead_of_a_convo
            } else {
                if (selectedItems.size == 1) {
                    if (selectedItems.first() is DMGroupSuggestion)
                        R.string.share_to_conversation
                    else
                        R.string.share_to_a_person
                } else {
                    R.string.share_to_multiple_persons
                }
            }
        } else {
            if (hasOnlyInboxSuggestions(selectedItems))
                R.string.share_to_conversation
            else
                R.string.share_to_a_person
        }
    }

    /**
     * A null or empty list leaves the adapter, hint and send state unchanged; suggestions are
     * hidden in every case.
     */
    override fun onSelectionChanged(selectedItems: List<Suggestion>?) {
        if (!selectedItems.isNullOrEmpty()) {
            suggestionsAdapter.updateSuggestions(selectedItems)
            view.position = getSelectionHintResId(selectedItems)
            view.setEnabled(hasTypedQuery() && selectionStateStore.isEnabled)
        }
        view.hideSuggestions()
    }

    override fun updateSelectedDisplayValue(id: Long, displayValue: String) {
        suggestionSelectionController.toggleItem(id, displayValue)
    }

    override fun highlightSuggestion(id: Long, suggestion: Suggestion, position: Int) {
        view.suggestionEditText.showSuggestion(id, suggestion, position)
    }

    override fun onSuggestionSelected(token: String, id: Long, suggestion: Suggestion, position: Int): Boolean {
        return autocompleteController.onSuggestionSelected(token, id, suggestion, position)
    }

    /**
     * Writes into the given bundle the selection state, the store's state, and the search flag
     * under the key that init reads back.
     */
    override fun restoreState(bundle: Bundle) {
        bundle.putAll(suggestionSelectionController.saveState())
        selectionStateStore.saveTo(bundle)
        bundle.putBoolean("state_has_started_search_query", hasStartedSearch)
    }

    /**
     * Logs whether the dialog held items when it was cancelled, then disposes the pending send and
     * lookup subscriptions so their callbacks no longer run.
     */
    override fun onCancel() {
        val hadSelection = !MapChecks.isEmpty(view.items)
        Analytics.get().log(ClientEventLog().withEventNamespace("messages", "quick_share", null, null, if (hadSelection) "cancel_with_selection" else "cancel_without_selection"))
        sendDisposables.clear()
        requestDisposables.clear()
    }

    override fun isQuickShareMode(): Boolean {
        return isQuickShareEnabled
    }

    /**
     * The prompt shows only in quick-share mode, before any retry, and while nothing is selected.
     */
    override fun shouldShowRecipientPrompt(): Boolean {
        return isQuickShareMode() && !hasPendingSelection && selectedIds.isEmpty()
    }

    /**
     * An empty selection returns early without dismissing. Quick-share mode with several targets
     * and no retry sends to each target separately; every other case resolves a single inbox item.
     * The dialog is dismissed at once, before asynchronous sends complete.
     */
    override fun onSend(commentText: String) {
        var targets: Collection<Suggestion> = view.items
        if (targets.isEmpty()) {
            return
        } else if (isQuickShareMode() && !hasPendingSelection && targets.size > 1) {
            sendToMultipleRecipients(commentText, targets)
        } else {
            val inboxItem = resolveInboxItem(targets)
            val isNew = ConversationTypes.isEmptyConversationId(inboxItem.conversationId)
            // User ids are only needed to look up an existing conversation for a new one
            if (!isNew) {
                targets = emptyList()
            }
            val userIds = if (targets.isNotEmpty())
                targets.mapNotNull { (it as? UserSuggestion)?.user?.userId }.toSet()
            else
                null
            // For an existing conversation, targets were emptied, so userIds is null and safeIds
            // is empty. safeIds is read only on the new-conversation path.
            val safeIds = userIds ?: emptySet<Long>()
            if (isNew) {
                // If the lookup returns an empty optional, the new inbox item is sent unchanged
                // with its generated id.
                sendDisposables.add(mostRecentConversationRepo.conversationIdsFor(safeIds)
                        .map { attachConversationId(inboxItem, it) }
                        .subscribe { sendFinalInboxItem(this, commentText, it) })
            } else {
                sendMessage(inboxItem, commentText)
            }
        }
        viewDelegate.dismiss()
    }

    fun getMessageSubtitle(inboxItem: InboxItem2): String {
        return messageTextFormatter.getShareText(inboxItem, content, owner)
    }

    /**
     * The per-recipient results are not inspected. The dialog receives a null conversation id and
     * the shared-separately text.
     */
    private fun onMultipleSendComplete(results: List<SendResult>) {
        val messSubtitle = messageTextFormatter.getSeparateShareText(content)
        viewDelegate.onResult(null, messSubtitle)
    }

    /**
     * Logs the error and returns a default-built result so the merged sends keep going.
     */
    private fun handleSendError(error: Throwable): SendResult {
        trackShareError()
        return SendResult.Builder().build()
    }

    private fun handleSendSuccess(result: SendResult) {
        trackShareSuccess()
    }

    /**
     * Enqueues the request without waiting and reports a result at once; an empty conversation id
     * is reported as null. Success is logged when the request is enqueued, not when it is
     * delivered.
     */
    fun sendMessage(inboxItem: InboxItem2, messageText: String) {
        val sendRequest = buildSendRequest(inboxItem, messageText)
        RequestDispatcher.get()
                .enqueue(sendRequest)
        val conversationId = inboxItem.conversationId
        val finalConversationId = if (ConversationTypes.isEmptyConversationId(conversationId)) null else conversationId
        val subtitle = getMessageSubtitle(inboxItem)
        viewDelegate.onResult(finalConversationId, subtitle)
        trackShareSuccess()
    }

    /**
     * If the first item is a group, its conversation is used regardless of the rest, and a lone
     * user gives a one-to-one item. Anything else, such as two users, becomes a new group
     * conversation with every collected participant. first() throws NoSuchElementException on an
     * empty collection, and onSend rules that case out.
     */
    fun resolveInboxItem(suggestions: Collection<Suggestion>): InboxItem2 {
        val firstSelected = suggestions.first()
        when (firstSelected) {
            is DMGroupSuggestion -> return firstSelected.inboxItem
            is UserSuggestion -> {
                if (suggestions.size == 1) {
                    return buildInboxItem(firstSelected)
                }
            }
            else -> {}
        }
        return InboxItem2.Builder()
                .conversationId(ConversationTypes.newConversationId())
                .group(true)
                .participants(collectParticipants(suggestions))
                .build()
    }

    companion object {

        /**
         * True for a lone group, or for two or more items of any kind; false for none or a lone
         * user.
         */
        private fun hasOnlyInboxSuggestions(selectedItems: Collection<Suggestion>): Boolean {
            return if (selectedItems.size == 1)
                selectedItems.first() is DMGroupSuggestion
            else
                selectedItems.isNotEmpty()
        }

        /**
         * Builds the request at once and runs it through executeForResult. An error is replaced by
         * handleSendError's default result.
         */
        private fun createSendSingle(
                httpController: RequestDispatcher,
                vm: QuickShareController,
                commentText: String,
                inboxItem: InboxItem2) =
                vm.buildSendRequest(inboxItem, commentText).let { request ->
                    httpController.executeForResult(request)
                            .onErrorReturn { vm.handleSendError(it) }
                            .doOnSuccess { result -> vm.handleSendSuccess(result) }
                }

        private fun withConversationId(inboxItem: InboxItem2, conversationId: String): InboxItem2 {
            return InboxItem2.Builder(inboxItem)
                    .conversationId(conversationId)
                    .build()
        }

        /**
         * Replaces the conversation id only when the optional holds a value; otherwise it returns
         * the item as passed.
         */
        private fun attachConversationId(inboxItem: InboxItem2, conversationId: NullableOptional<String>): InboxItem2 {
            return conversationId.map { id -> withConversationId(inboxItem, id) }
                    .orElse(inboxItem)
        }

        private fun sendFinalInboxItem(vm: QuickShareController, commentText: String, inboxItem: InboxItem2) {
            vm.sendMessage(inboxItem, commentText)
        }
    }
}
