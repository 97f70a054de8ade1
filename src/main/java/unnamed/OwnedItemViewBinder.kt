/*
 * Binds one reaction entry to a list row showing its glyph, the reacting user's avatar, display
 * name and screen name. The undo button appears only on rows whose entry belongs to the owner
 * passed in. Clicking it sends the entry to the event sink, and clicking the avatar opens that
 * user's profile.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

class OwnedItemViewBinder(private val owner: UserIdentifier, private val onDeleteClickListener: EventSink)
    : BaseItemBinder2<ReactionDetails, ReactionViewHolder>(ReactionDetails::class.java) {

    override fun createViewHolder(parent: ViewGroup) = ReactionViewHolder(parent)

    override fun bindItem(viewHolder: ReactionViewHolder, item: ReactionDetails, releaseCompletable: CompletableAction) {
        viewHolder.reactionEmoji.text = item.glyph

        // Compares the entry's user id with the owner's id, so only the owner's own reactions can
        // be sent for deletion.
        if (item.entry.userId == owner.id) {
            viewHolder.undoButton.run {
                visibility = View.VISIBLE
                setOnClickListener { onDeleteClick(item, it) }
            }
        } else {
            // Clearing the listener also drops the reference to whatever item this holder showed
            // before.
            viewHolder.undoButton.run {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        viewHolder.avatar.run {
            setUser(item.user)
            setOnClickListener { openProfile(item, it) }
        }

        viewHolder.name.text = item.user.displayName
        viewHolder.username.text = item.user.screenName.addAtPrefix()
    }

    private fun onDeleteClick(item: ReactionDetails, v: View) {
        onDeleteClickListener.accept(item.entry)
    }

    private fun openProfile(item: ReactionDetails, v: View) {
        startProfileActivity(v.context, item.user.id)
    }

    companion object {

        /**
         * Builds the profile intent from the user id alone and starts it from the clicked view's
         * context.
         */
        private fun startProfileActivity(context: Context, userId: Long) {
            val intent: Intent = ProfileActivityArgs.Builder()
                .setUserId(userId)
                .buildIntent(context)
            context.startActivity(intent)
        }
    }
}
