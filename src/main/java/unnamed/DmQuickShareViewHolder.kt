/*
 * Drives a quick-share sheet where the user picks recipients from suggestions, writes an optional
 * message and sends it through the view model. Loaded suggestions are converted and given to the
 * adapter, and the adapter reports picks back through onSelectionChanged, which updates the title,
 * the send button and analytics. The recipient search and the message field swap with collapsed
 * one-line views as focus moves. Focusing the message collapses two or more recipients into a
 * summary, and leaving the message collapses it into a preview.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.dm.quickshare.ui.DMQuickShareRecipientSearch
import com.twitter.ui.autocomplete.SuggestionEditText
import com.twitter.ui.autocomplete.SuggestionItem
import com.twitter.ui.widget.TwitterEditText

/**
 * Implements the adapter's selection listener; init registers this holder, so selection, removal
 * and footer events arrive here.
 */
class DmQuickShareViewHolder(layoutInflater: LayoutInflater, dialogNavigationDelegate: PlayerControls2, private val context: Context, viewOptions: PayloadRecord, private val adapter: ShareSuggestionsAdapter, private val userInfo: Session, private val viewModel: ShareRecipientViewModel, private val conversationTitleFactory: Mapper2<InboxItem2, String>) : BaseHolder(layoutInflater, LayoutIds.quick_share, LayoutIds.quick_share_sheet), ItemListView, ShareSuggestionsAdapter.SelectionListener {
    private val recipientsRecycler: RecyclerView
    private val dialogHolder: ComposeResult = ComposeResult.from(getHeldView())
    private val emptySuggestionsWarning: View = getHeldView().findViewById(ViewTagIds.empty_suggestions_warning)
    private val progressView: View = getHeldView().findViewById(ViewTagIds.progress)
    private val collapsedRecipients: TextView
    private val groupSelectedWarning: View = getHeldView().findViewById(ViewTagIds.group_selected_warning)
    private val actionsView: View
    private val recipientSearch: DMQuickShareRecipientSearch

    override val suggestionEditText: SuggestionEditText<String, Suggestion>

    /**
     * Starts as a no-op; setOnRetry replaces it, and onFooterClicked and getOnDoneCallback use
     * whatever was set last.
     */
    private var onDoneCallback:  () -> Unit = {}
    private val sendButton: ImageView
    private val messageText: TwitterEditText

    override val binder: ComposeResult
        get() = dialogHolder

    override val suggestionProvider: DMQuickShareRecipientSearch
        get() = recipientSearch

    /**
     * Returns a new list copied from the adapter's selection, so changing it leaves the adapter's
     * list untouched.
     */
    override val items: List<Suggestion>
        get() = adapter.selectedItems.toMutableList()

    override fun onSelectionChanged(selectedItems: List<Suggestion?>, fromUser: Boolean, item: Suggestion?) {
        // An empty selection always disables send; a non-empty one enables it only when the user
        // made the change, otherwise the send state stays as it was.
        if (selectedItems.isEmpty()) {
            disableSend()
        } else if (fromUser) {
            setLoading(true)
        }
        // The view model maps the selection to a string resource id, which setPosition shows as
        // the title.
        setPosition(viewModel.findPosition(selectedItems))
        showRecipientSearch()

        // Logs only when a changed item is given: it counts as selected if it is still in the
        // list, and a deselection also logs a remove event.
        item?.run {
            val isConversation = this is DMGroupSuggestion
            logQuickShareSelection(isConversation, selectedItems.contains(item))
        }
    }

    override fun onItemRemoved(isConversation: Boolean) {
        Analytics.get().log(ClientEventLog()
                .setComponents("messages", "quick_share", null, if (isConversation) "conversation" else "user", "remove"))
    }

    override fun onFooterClicked() {
        onDoneCallback.invoke()
        Analytics.get().log(ClientEventLog()
                .setEventName(EventName("messages", "quick_share", "user_list", "create_group", "click")))
    }

    /**
     * Runs after the initialized fields above, and its order matters: suggestionEditText reads
     * recipientSearch, messageText and sendButton are found inside actionsView, and the setup
     * calls use all of them.
     */
    init {
        recipientsRecycler = getHeldView().findViewById(ViewTagIds.recipients)
        collapsedRecipients = getHeldView().findViewById(ViewTagIds.collapsed_recipients)
        actionsView = getHeldView().findViewById(ViewTagIds.actions)
        recipientSearch = getHeldView().findViewById(ViewTagIds.recipient_search)
        suggestionEditText = suggestionProvider.suggestionEditText
        setRecipientsHint(viewOptions.recipientsHint)
        setMessageHint(viewOptions.messageHint)
        setTitleText(viewOptions.titleText)
        messageText = actionsView.findViewById(ViewTagIds.message_text)
        sendButton = actionsView.findViewById(ViewTagIds.send)
        adapter.setListener(this)
        dialogNavigationDelegate.isEnabled = true
        setupRecipientList()
        setupMessageListeners()
        setupSendButton()
    }

    private fun setupRecipientList() {
        recipientsRecycler.layoutManager = LinearLayoutManager(binder.view.context, LinearLayoutManager.VERTICAL, false)
        recipientsRecycler.adapter = adapter
        // With no item animator, adapter updates redraw rows without animation.
        recipientsRecycler.itemAnimator = null
    }

    private fun setupMessageListeners() {
        val collapsedMessage = actionsView.findViewById<TextView>(ViewTagIds.message_preview)
        messageText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Losing focus copies the typed text into the preview and swaps the editor for it;
                // gaining focus collapses the search into a summary when two or more recipients
                // are selected.
                if (!hasFocus) {
                    collapsedMessage.text = messageText.text
                    collapsedMessage.visibility = View.VISIBLE
                    messageText.visibility = View.GONE
                } else {
                    showCollapsedRecipients()
                }
            }
        })
        messageText.setupEditText()
        messageText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the already focused field also collapses the recipients, covering taps
                // that cause no focus change.
                if (messageText.hasFocus()) {
                    showCollapsedRecipients()
                }
            }
        })
        // Reverses the swap made on focus loss: the editor returns, takes focus and opens the
        // keyboard.
        collapsedMessage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                messageText.visibility = View.VISIBLE
                collapsedMessage.visibility = View.GONE
                messageText.requestFocus()
                ViewUtils.showKeyboard(view.context, messageText, true)
            }
        })
        // Brings the search back and focuses its text field so more recipients can be added.
        collapsedRecipients.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showRecipientSearch()
                suggestionEditText.requestFocus()
            }
        })
    }

    private fun showCollapsedRecipients() {
        // For zero or one selected item the summary is null and nothing changes.
        buildRecipientsSummary(viewModel.getSelectedItems())?.run {
            collapsedRecipients.text = this
            collapsedRecipients.visibility = View.VISIBLE
            suggestionProvider.visibility = View.GONE
        }

    }

    private fun setupSendButton() {
        sendButton.setOnClickListener {
            // A null message text is sent as an empty string.
            viewModel.sendMessage(messageText.text?.toString() ?: "")
        }

        // Send starts disabled; only setLoading(true), as after a user selection, enables it.
        disableSend()
    }

    private fun logQuickShareSelection(isConversation: Boolean, isSelected: Boolean) {
        Analytics.get().log(ClientEventLog()
                .setComponents("messages", "quick_share", "user_list", if (isConversation) "conversation" else "user", if (isSelected) "select" else "deselect"))

        if (!isSelected) {
            onItemRemoved(isConversation)
        }
    }

    private fun updateSuggestions(suggestions: Iterable<Any>, hasQuery: Boolean): Boolean {
        // Conversations become group suggestions. Without any usable suggestion the current user
        // is offered only when there is no query, no incoming item and nothing selected yet.
        val converted = suggestions.mapNotNull {
            when (it) {
                is InboxItem2 -> {
                    val title = conversationTitleFactory.apply(it)
                    // Each conversation becomes a group suggestion titled by
                    // conversationTitleFactory.
                    DMGroupSuggestion(it, title, 20)
                }
                is Suggestion -> it
                else -> null
            }
        }

        val finalSuggestions = when {
            converted.isNotEmpty() -> converted
            // Returning false makes onSuggestionsLoaded show the empty warning. For example, an
            // empty list with no query and nothing selected instead yields one suggestion of the
            // session user and returns true.
            hasQuery || suggestions.count() != 0 || adapter.selectedItems.isNotEmpty() -> return false
            else -> listOf(UserSuggestion(userInfo.user))
        }

        adapter.updateSuggestions(finalSuggestions)
        return true
    }

    fun buildRecipientsSummary(selectedItems: List<SuggestionItem>): Editable? {
        val size = selectedItems.size
        // Zero or one item needs no summary, so callers get null and leave the views unchanged.
        if (size <= 1) {
            return null
        }
        val firstName = selectedItems[0].displayValue
        val othersCount = size - 1
        // For three selected items with the first displayed as A, othersCount is 2, and the plural
        // string gets A and 2 as its arguments.
        val text = this.context.getResources().getQuantityString(PluralIds.dm_quick_share_group_count, othersCount, firstName, othersCount)
        val builder = SpannableStringBuilder()
        val summaryItem = SuggestionItem.Builder().setText(text).build()
        builder.append(summaryItem.displayValue)
        // The span covers the whole text, so the summary is drawn as one autocomplete item.
        builder.setSpan(AutocompleteDecoration(summaryItem, this.context, true), 0, builder.length, 33)
        return builder
    }

    fun showRecipientSearch() {
        collapsedRecipients.visibility = View.GONE
        suggestionProvider.visibility = View.VISIBLE
    }

    fun disableSend() {
        sendButton.isEnabled = false
        sendButton.setColorFilter(ColorResolver2.resolve(context, AttrIds.disabledSendTint))
    }

    override fun setPosition(position: Int) {
        setTitleText(context.getString(position))
    }

    override fun onSuggestionSelected(token: String, id: Long, suggestion: Suggestion, position: Int): Boolean {
        return viewModel.selectSuggestion(token, id, suggestion, position)
    }

    override fun onSuggestionsLoaded(token: String, suggestions: ItemList4<Suggestion>) {
        // A token with an empty query counts as no query, which lets updateSuggestions fall back
        // to the session user.
        val hasQuery = UserListUtils.tokenToQuery(token).isNotEmpty()
        if (updateSuggestions(suggestions, hasQuery)) {
            emptySuggestionsWarning.visibility = View.GONE
            recipientsRecycler.visibility = View.VISIBLE
        } else {
            emptySuggestionsWarning.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the list's space in the layout while the warning
            // shows.
            recipientsRecycler.visibility = View.INVISIBLE
        }
        // The progress view that clear shows is hidden whichever way the update went.
        progressView.visibility = View.GONE
    }

    fun getOnDoneCallback() = onDoneCallback

    override fun showEmptyWarning() {
        emptySuggestionsWarning.visibility = View.VISIBLE
        recipientsRecycler.visibility = View.INVISIBLE
        progressView.visibility = View.GONE
    }

    override fun clear() {
        recipientsRecycler.visibility = View.INVISIBLE
        emptySuggestionsWarning.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun setEnabled(isMultiSelectionEnabled: Boolean) {
        if (isMultiSelectionEnabled) {
            // The impression is logged only when the warning is not already shown, so repeated
            // calls while it is visible log once.
            if (!groupSelectedWarning.isShown) {
                groupSelectedWarning.visibility = View.VISIBLE
                Analytics.get().log(ClientEventLog().setComponents("messages:quick_share:add_participant_warning::impression"))
            }
        } else {
            groupSelectedWarning.visibility = View.GONE
        }
    }

    override fun hideSuggestions() {
        suggestionEditText.hideSuggestions()
    }

    override fun setLoading(isLoading: Boolean) {
        // Only true has an effect, enabling send with the enabled tint; disabling goes through
        // disableSend.
        if (isLoading) {
            sendButton.isEnabled = true
            sendButton.setColorFilter(ContextCompat.getColor(context, ColorIds2.send_enabled))
        }
    }

    override fun notifyDataChanged() {
        adapter.notifyDataChanged()
    }

    /**
     * The stored callback runs when the list footer is clicked.
     */
    override fun setOnRetry(callback:  () -> Unit) {
        onDoneCallback = callback
    }

}
