/*
 * A RecyclerView adapter that lists share recipients, which are group conversations, users and an
 * optional placeholder row, and tracks the chosen ones in selectedById. A tap runs onItemClicked,
 * then toggleSelection updates the map and the view model, then syncCheckedState recomputes which
 * rows are selectable, and finally the listener is told. After beginSelectionUpdate,
 * updateSuggestions stops replacing the list and only adds or removes the placeholder until
 * endSelectionUpdate. pruneSelection drops selected rows whose numeric ids are missing from a
 * given set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.twitter.dm.ui.DMAvatar

class ShareSuggestionsAdapter(
    private val conversationTitleFactory: Mapper2<InboxItem, String>,
    private val quickShareViewModel: ShareRecipientViewModel,
    private val maxSelections: Int
) : RecyclerView.Adapter<ShareSuggestionsAdapter.BaseViewHolder<Suggestion>>() {

    interface SelectionListener {
        fun onSelectionChanged(selected: List<Suggestion>, isEmpty: Boolean, latest: Suggestion?)
        fun onFooterClicked()
        fun onItemRemoved(isInboxItem: Boolean)
    }

    /**
     * Rows in display order; when the placeholder NoSuggestion is present it sits at index 0.
     */
    private val items = mutableListOf<Suggestion>()
    /**
     * Last known selectable state for each row, index-matched to items; it is resized, with every
     * entry true, only in the full rebuild of updateSuggestions.
     */
    private var selectedFlags = BooleanArray(0)
    private var listener: SelectionListener? = null
    /**
     * Set by beginSelectionUpdate, which every tap calls, and cleared only by endSelectionUpdate.
     */
    private var deferUpdates = false

    /**
     * Cap used when multi-select is on; maxSelections applies when it is off.
     */
    private val selectionLimit = DmFeatureFlags.getShareSheetSendIndividuallyMaxCount().toInt()
    /**
     * mutableMapOf keeps insertion order, so firstOrNull in isSelectable yields the earliest
     * chosen item still selected.
     */
    private val selectedById = mutableMapOf<String, Suggestion>()

    private val hasSingleValidSelection: Boolean
        get() = selectedById.size == 1 && selectedById.values.firstOrNull()?.isInboxItem == true

    private val onActionClicked = View.OnClickListener { listener?.onFooterClicked() }

    /**
     * Returns a fresh list on each read, so changing it leaves the selection untouched.
     */
    val selectedItems: MutableList<Suggestion>
        get() = selectedById.values.toMutableList()

    /**
     * View types follow getItemViewType: 0 for groups, 1 for users, 2 for the placeholder.
     * Suggestion rows toggle selection when clicked; the placeholder row calls onFooterClicked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Suggestion> {
        val viewHolder: BaseViewHolder<*> = when (viewType) {
            0 -> ConversationViewHolder(parent, conversationTitleFactory)
            1 -> UserViewHolder(parent)
            2 -> PlaceholderViewHolder(parent)
            else -> throw IllegalArgumentException("ViewType must be 0, 1, or 2")
        }

        if (viewHolder is SuggestionViewHolder<*>) {
            bindClickListener(viewHolder)
        } else {
            viewHolder.itemView.setOnClickListener(onActionClicked)
        }

        // The unchecked cast holds because getItemViewType and this when map each item type to the
        // holder that binds it.
        return viewHolder as BaseViewHolder<Suggestion>
    }

    private fun bindClickListener(viewHolder: SuggestionViewHolder<*>) {
        viewHolder.itemView.setOnClickListener { viewHolder.onItemClicked() }
    }

    private fun SuggestionViewHolder<*>.onItemClicked() {
        // The position is read at click time, not at bind time, so it follows moves; NO_POSITION
        // means the row is being removed, and the tap is ignored.
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        beginSelectionUpdate()

        assertTrue(selectedById.size <= maxSelections)
        // Captured before the toggle, so listeners get true when this tap made the first
        // selection.
        val hadEmptySelection = selectedById.isEmpty()
        toggleSelection(position)
        notifyItemChanged(position)

        syncCheckedState()

        listener?.onSelectionChanged(selectedById.values.toMutableList(), hadEmptySelection, items[position])
    }

    /**
     * Only rows whose selectable state flipped are redrawn. For example, with multi-select off,
     * the first user tap turns every group row false and refreshes only those rows.
     */
    private fun syncCheckedState() {
        for (i in items.indices) {
            val isSelectable = isSelectable(i)
            if (selectedFlags[i] != isSelectable) {
                selectedFlags[i] = isSelectable
                notifyItemChanged(i)
            }
        }
    }

    /**
     * With multi-select on and selectionLimit 5, once five are chosen only those five stay
     * selectable. With it off, a chosen group locks every other row. A chosen user keeps other
     * users open while fewer than maxSelections are chosen, then only the chosen ones. With
     * nothing chosen, every row is selectable.
     */
    fun isSelectable(position: Int): Boolean {
        if (quickShareViewModel.isMultiSelectEnabled()) {
            return selectedById.size < selectionLimit || selectedById.containsKey(items[position].key)
        }

        // Without multi-select, the first selected item decides which rows remain selectable.
        val currentSelection = selectedById.values.firstOrNull()
        return when (currentSelection) {
            is DMGroupSuggestion -> currentSelection.key == items[position].key
            is UserSuggestion -> if (selectedById.size < maxSelections) {
                items[position] is UserSuggestion
            } else {
                selectedById.containsKey(items[position].key)
            }
            else -> true
        }
    }

    fun beginSelectionUpdate() {
        deferUpdates = true
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Suggestion>, position: Int) {
        val item = items[position]
        // Recomputed on each bind rather than read from selectedFlags, so rebinding always matches
        // the current selection.
        val isActive = isSelectable(position)

        holder.bindSuggestion(item)

        if (holder is SuggestionViewHolder<*>) {
            holder.setChecked(selectedById.containsKey(item.key))
            holder.applyEnabledState(isActive)
        }
    }

    /**
     * Does not notify the adapter; callers refresh the row. Keys that are not numbers reach the
     * view model as -1.
     */
    fun toggleSelection(position: Int) {
        val item = items[position]
        val key = item.key
        if (selectedById.containsKey(key)) {
            selectedById.remove(key)
        } else {
            selectedById[key] = item
        }
        quickShareViewModel.onSuggestionToggled(parseLongOrDefault(key, -1L), item, position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val suggestion = items[position]) {
            is DMGroupSuggestion -> 0
            is UserSuggestion -> 1
            NoSuggestion -> 2
            else -> throw IllegalArgumentException("Item $suggestion is not a valid DM Suggestion type")
        }
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Adds to the current selection without clearing it or refreshing rows; a repeated key
     * replaces the earlier entry.
     */
    fun restoreSelection(selectedItems: List<Suggestion>) {
        selectedItems.forEach { selectedById[it.key] = it }
    }

    fun endSelectionUpdate() {
        deferUpdates = false
    }

    fun pruneSelection(selectedItemIds: Set<Long>) {
        // Skipped only when multi-select is off, exactly one inbox item is chosen and the id set
        // is not empty.
        if (!hasSingleValidSelection || selectedItemIds.isEmpty() || quickShareViewModel.isMultiSelectEnabled()) {
            val hadEmptySelection = selectedById.isEmpty()

            val removed = mutableMapOf<Suggestion, Int>()
            val itemKeysIterator = selectedById.keys.iterator()

            while (itemKeysIterator.hasNext()) {
                val key = itemKeysIterator.next()
                val longKey = parseLongOrDefault(key, -1L)

                // Keys that are not numbers parse to -1 and are always kept. With keys "12" and
                // "34" and ids {12}, only "34" is removed.
                if (longKey != -1L && !selectedItemIds.contains(longKey)) {
                    val item = selectedById[key]
                    if (item != null) {
                        removed[item] = items.indexOf(item)
                    }
                    // Removing through the iterator allows deletion while looping over the key
                    // set.
                    itemKeysIterator.remove()
                }
            }

            removed.entries.forEach { (suggestion, position) ->
                listener?.onItemRemoved(suggestion.isInboxItem)
                notifyItemChanged(position)
            }
            if (removed.isNotEmpty()) {
                // latest is null because no single tap caused this change.
                listener?.onSelectionChanged(selectedById.values.toMutableList(), hadEmptySelection, null)
            }
        }
    }

    fun updateSuggestions(suggestions: List<Suggestion>) {
        if (deferUpdates) {
            // While a selection is in progress only the placeholder row is added or removed.
            val isEmpty = quickShareViewModel.shouldShowPlaceholder()
            val isNamePresent = items.contains(NoSuggestion)
            if (isEmpty && !isNamePresent) {
                items.add(0, NoSuggestion)
                notifyDataSetChanged()
            } else if (!isEmpty && isNamePresent) {
                // The index is taken before removal because notifyItemRemoved needs the old
                // position.
                val index = items.indexOf(NoSuggestion)
                items.remove(NoSuggestion)
                notifyItemRemoved(index)
            }
        } else {
            items.clear()
            if (quickShareViewModel.shouldShowPlaceholder()) {
                items.add(NoSuggestion)
            }
            items.addAll(suggestions)
            // Sized to include the placeholder, so its indices match items.
            selectedFlags = BooleanArray(items.size) { true }
            notifyDataSetChanged()
        }
    }

    abstract class BaseViewHolder<T : Suggestion>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindSuggestion(suggestion: T)
    }

    abstract class SuggestionViewHolder<T : Suggestion>(parent: ViewGroup) : BaseViewHolder<T>(
        LayoutInflater.from(parent.context).inflate(R.layout.share_view, parent, false)
    ) {
        val previewText: TextView = itemView.findViewById(R.id.preview)
        val avatar: DMAvatar = itemView.findViewById(R.id.dm_avatar)
        val nameText: TextView = itemView.findViewById(R.id.name)
        val verifiedIcon: View = itemView.findViewById(R.id.dm_inbox_verified_icon)
        private val checkmark: View = itemView.findViewById(R.id.checkmark)

        /**
         * Inactive rows are dimmed to 0.3 alpha and made unclickable; the checkmark keeps full
         * alpha.
         */
        fun applyEnabledState(isActive: Boolean) {
            val alpha = if (isActive) 1.0f else 0.3f
            previewText.alpha = alpha
            avatar.alpha = alpha
            nameText.alpha = alpha
            verifiedIcon.alpha = alpha
            itemView.isClickable = isActive
        }

        fun setChecked(isChecked: Boolean) {
            checkmark.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    class ConversationViewHolder(
        parent: ViewGroup,
        private val conversationTitleFactory: Mapper2<InboxItem, String>,
    ) : SuggestionViewHolder<DMGroupSuggestion>(parent) {
        override fun bindSuggestion(suggestion: DMGroupSuggestion) {
            val item = suggestion.inboxItem
            avatar.setConversation(item)
            nameText.text = conversationTitleFactory.apply(item)
            // The participant count minus one is used both to pick the plural form and as the
            // shown number, so four participants show 3.
            val size = item.participants.size - 1
            previewText.text = previewText.resources.getQuantityString(R.plurals.participant_count, size, size)
        }
    }

    class UserViewHolder(parent: ViewGroup) : SuggestionViewHolder<UserSuggestion>(parent) {
        override fun bindSuggestion(suggestion: UserSuggestion) {
            val user = suggestion.user
            avatar.setUser(user)
            nameText.text = user.name
            previewText.text = user.username.addAtPrefix()
            verifiedIcon.visibility = if (user.verified) View.VISIBLE else View.GONE
        }
    }

    class PlaceholderViewHolder(parent: ViewGroup) : BaseViewHolder<NoSuggestion>(
        LayoutInflater.from(parent.context).inflate(R.layout.group_view, parent, false)
    ) {
        /**
         * Nothing to bind; clicks on this row are handled by onActionClicked, set in
         * onCreateViewHolder.
         */
        override fun bindSuggestion(suggestion: NoSuggestion) {
        }
    }

    companion object
}
