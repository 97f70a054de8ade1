/*
 * Adapts a DmComposeFragment to AutocompleteResultsView. showSuggestions must run first. It sets
 * the lateinit selection controller and views that the getters read, and it builds a
 * ShareSuggestionController that replaces any controller set earlier through setComposeController.
 * Calling getSelectedIds, getDismissedIds, onSuggestionDismiss or getAnalytics beforehand throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import com.twitter.ui.autocomplete.SuggestionController
import com.twitter.util.user.UserIdentifier

public class RecipientSelectionDelegate(
    private val owner: UserIdentifier,
    private val conversationTitleFactory: Mapper<InboxItem, String>
) : AutocompleteResultsView {
    private lateinit var suggestionSelectionController: SuggestionController<String, Suggestion>
    private lateinit var viewDelegate: ViewDelegate
    private lateinit var viewHolder: SuggestionInput
    private var isReply = false
    private var isQuoteTweet = false
    private lateinit var composeController: ShareSuggestionController

    public fun setComposeController(controller: ShareSuggestionController) {
        this.composeController = controller
    }

    override fun getSelectedIds(): MutableSet<Long> {
        return suggestionSelectionController.preSelectedItems
    }

    override fun getVisibleItemCount(): Int {
        return when {
            // These are integer resource IDs, not resolved counts. Reply takes precedence over
            // quote tweet when both are set.
            isReply -> R.integer.max_visible_item_count
            isQuoteTweet -> R.integer.max_visible_item_count_share
            else -> R.integer.max_visible_item_count_share_simple_dm_group
        }
    }

    override fun getAnalytics(): ShareSuggestionController {
        return composeController
    }

    override fun getDismissedIds(): MutableSet<Long> {
        // The dismissed set is the controller's selectedItemIds, a different set from the
        // preSelectedItems returned as selected.
        return suggestionSelectionController.selectedItemIds
    }

    override fun onSuggestionDismiss(id: Long, displayValue: String) {
        // Dismissing toggles the item in the controller instead of removing it outright.
        suggestionSelectionController.toggleItem(id, displayValue)
    }

    override fun showSuggestions(fragment: DmComposeFragment, suggestionSelectionController: SuggestionController<String, Suggestion>) {
        this.suggestionSelectionController = suggestionSelectionController
        val args = fragment.getComposeArgs()
        isReply = args.isReply()
        val hasTweetContent = args.hasTweetContent()
        isQuoteTweet = args.isQuoteTweet()
        // The same fragment fills both the view delegate role and the suggestion input role.
        viewDelegate = fragment
        viewHolder = fragment
        val suggestionPresenter = SuggestionPresenter(viewDelegate)
        // The limit is one below the flag's group size, so a maximum of 20 allows 19.
        val maxAllowedByType = DmFeatureFlags.getMaxGroupSize() - 1
        // This delegate is passed in as the results view, so the new controller calls back into
        // the getters above.
        composeController = ShareSuggestionController(
            fragment.requireContext(),
            owner,
            viewDelegate,
            viewHolder.getSuggestionProvider(),
            viewHolder.getSuggestionEditText(),
            this,
            suggestionPresenter,
            conversationTitleFactory,
            isReply,
            hasTweetContent,
            false,
            maxAllowedByType
        )
    }
}
