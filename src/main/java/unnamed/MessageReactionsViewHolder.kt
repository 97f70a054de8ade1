/*
 * Finds a reactions view inside the parent and configures it once at construction. Each bind then
 * pushes the reaction list and received flag into that view, showing it with a click handler only
 * when the list is non-empty. The held view is the reactions view itself, and visibility changes
 * go straight to it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.twitter.dm.ui.MessageReactionsView

class MessageReactionsViewHolder(
         parent: ViewGroup,
         configurationCollection: ReactionConfiguration) : HeldViewHolder {

    private val reactionsView: MessageReactionsView

    init {
        // The parent must already contain a view with this id; a null result makes construction
        // fail.
        reactionsView = parent.findViewById<MessageReactionsView>(ProjectId.message_reactions)
        reactionsView.setConfigurationCollection(configurationCollection)
    }

    fun bindReactions(
             reactions: List<Reaction>, viewClickedId: ReactionEntry?, clickAction: () -> UnitValue,
             isReceived: Boolean) {
        reactionsView.setIsReceived(isReceived)
        reactionsView.setReactions(reactions)

        // An empty list hides the view with GONE so it takes no layout space; the current-user
        // reaction and click listener are set only when there is something to show.
        if (!reactions.isEmpty()) {
            setViewVisibility(View.VISIBLE)
            reactionsView.setCurrentUserReaction(viewClickedId?.key2)
            reactionsView.setOnClickListener { view -> invokeClickAction(clickAction, view) }
        } else {
            setViewVisibility(View.GONE)
        }
    }

    private fun invokeClickAction(clickAction: () -> UnitValue, view: View) {
        clickAction.invoke()
    }

    override fun getHeldView(): View {
        return reactionsView
    }

    fun setViewVisibility(visibility: Int) {
        reactionsView.setVisibility(visibility)
    }
}
