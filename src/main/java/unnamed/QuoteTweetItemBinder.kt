/*
 * Binds message rows with a tweet attachment to a list item that shows a quoted tweet and a
 * view-message button. createViewHolder inflates the layout, and each holder builds its quote
 * binder from the factory once. bindViewHolder runs the base binding, then hands the row, current
 * user and click action to the holder. On bind, the holder shows the quote and sends button taps
 * to clickAction with the row, or hides the quote when the attachment has no tweet.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.twitter.tweetview.core.QuoteView
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.util.user.UserIdentifier

class QuoteTweetItemBinder(
    private val currentUser: UserIdentifier,
    private val clickAction: Transformer3<InboxRow.MessageRow, UnitValue>,
    private val quoteTweetViewHolderFactory: Transformer3<View, QuoteTweetBinder>,
) : BaseItemBinder2<
        InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow,
        QuoteTweetItemBinder.QuoteTweetViewHolder
        >(InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow::class.java) {
    override fun bindViewHolder(
        viewHolder: QuoteTweetViewHolder,
        item: InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow,
        releaseCompletable: CompletableAction
    ) {
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        // The same clickAction reaches the holder through its constructor; this call hands it to
        // the holder's bindRow as well.
        viewHolder.bindRow(item, currentUser, clickAction)
    }

    override fun createViewHolder(parent: ViewGroup): QuoteTweetViewHolder {
        return QuoteTweetViewHolder(parent, quoteTweetViewHolderFactory,
            clickAction)
    }

    class QuoteTweetViewHolder(
        parent: ViewGroup,
        viewHolderFactory: Transformer3<View, QuoteTweetBinder>,
        private val clickAction: Transformer3<InboxRow.MessageRow, UnitValue>
    ) : ItemViewHolder<InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow>(
        LayoutInflater.from(parent.context).inflate(
            InboxLayoutIds.quoteTweetMessage,
            parent, false)
    ) {

        private val quoteView: QuoteView = heldView.findViewById(InboxViewIds.quoteTweetMessage)
        private val viewMessageButton: TwitterButton = heldView.findViewById(InboxViewIds.viewMessageButton)
        /**
         * The factory runs once per holder, not per bind; its result may be null, and then the
         * quote is shown but never filled.
         */
        private val quoteViewHolder = viewHolderFactory.invoke(quoteView)

        override fun bind(
            item: InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow,
            currentUser: UserIdentifier
        ) {
            super.bind(item, currentUser)

            // With no tweet in the attachment, the quote is hidden and the button listener is
            // cleared on this bind.
            val message = item.attachment.tweet ?: run {
                // Hiding rather than leaving the view alone keeps a recycled holder from showing
                // the previous row's quote.
                quoteView.visibility = View.GONE
                viewMessageButton.setOnClickListener(null)
                return
            }

            quoteView.visibility = View.VISIBLE
            quoteViewHolder?.bind(message)

            // A new listener on each bind captures the current item, so a reused holder reports
            // its new row, not the old one.
            viewMessageButton.setOnClickListener {
                handleMessageClick(item, it)
            }
        }

        private fun handleMessageClick(item: InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow, view: View?) {
            // Only the row is passed on; the tapped view is not.
            clickAction.invoke(item)
        }
    }
}
