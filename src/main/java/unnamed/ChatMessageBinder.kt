/*
 * Binds a chat Message into a holder with two item views: a foreground view for the normal message
 * and a background view shown instead when the message's language value has reporters in the muted
 * cache. Rebinding runs only when the message, muted state or highlight state differs from what
 * the holder recorded. A swipe-to-dismiss listener is attached only when a swipe callback exists
 * and the mutability delegate accepts the message.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import tv.periscope.model.chat.Message
import unnamed.SwipeToDismissTouchListener.SwipeCallbacks
import unnamed.SwipeToDismissTouchListener.VisibilityDelegate

class ChatMessageBinder(
    resources: Resources,
    username: String?,
    userImageUrl: String?,
    applyColorFilter: Boolean,
    showBlockCounts: Boolean,
    blockedIdProvider: BlockedIdProvider?,
    imageUrlLoader: ImageUrlLoader,
    userCache: ParticipantManager,
    contributorCache: SizedEntryGroup,
    broadcasterId: String,
    private val mutedMessagesCache: ReporterRegistry,
    delegate: SwipeCallbacks?,
    private val mutabilityDelegate: MutabilityDelegate
) : ViewHolderBinder3<MediaItemViewHolder2, Message> {

    private val touchDelegate: SwipeCallbacks? = delegate
    /**
     * Fills both item views. It is built once from the constructor arguments and shares the muted
     * cache with this binder.
     */
    private val messageViewBinder: MutedUserItem = MutedUserItem(
        resources,
        username,
        userImageUrl,
        applyColorFilter,
        showBlockCounts,
        blockedIdProvider,
        imageUrlLoader,
        userCache,
        contributorCache,
        broadcasterId,
        mutedMessagesCache
    )

    override fun bind(holder: MediaItemViewHolder2, message: Message, position: Int) {
        // Skip messages without a language
        val language = message.language ?: return

        // The message's language value is the lookup key; any reporters for it switch the row to
        // the background view.
        val isMuted = mutedMessagesCache.hasReporters(language)
        val isExpanded = messageViewBinder.isHighlighted(
            message.language,
            message.sessionId,
            message.roomId
        )

        // Check if rebinding is necessary
        val holderItem = holder.item
        // All three values are compared with what the holder recorded last time, so a recycled
        // holder already showing the same message in the same state keeps its views, listener and
        // swipe offset.
        val shouldRebind = holderItem?.message != message ||
                holder.isMuted != isMuted ||
                holder.isExpanded != isExpanded

        if (shouldRebind) {
            val primaryView = holder.foregroundChatItemViewHolder.itemView
            val secondaryView = holder.backgroundChatItemViewHolder.itemView
            // On every rebind, both views are filled; the last argument is false for the
            // foreground view and true for the background view.
            messageViewBinder.bindMessage(holder.foregroundChatItemViewHolder, message, false)
            messageViewBinder.bindMessage(holder.backgroundChatItemViewHolder, message, true)

            // Only one of the two views stays visible, and the background alpha follows that
            // choice: opaque when shown, transparent when hidden.
            if (isMuted) {
                primaryView.visibility = View.GONE
                secondaryView.visibility = View.VISIBLE
                secondaryView.alpha = 1f
            } else {
                primaryView.visibility = View.VISIBLE
                secondaryView.visibility = View.GONE
                secondaryView.alpha = 0f
            }

            holder.isMuted = isMuted
            holder.isExpanded = isExpanded
            // Clears any horizontal offset left on this reused view by an earlier swipe.
            primaryView.translationX = 0f

            // Holders are reused, so the listener is cleared in the other branch; otherwise a view
            // bound earlier to a mutable message would keep swiping.
            if (touchDelegate != null && mutabilityDelegate.isMutable(message)) {
                primaryView.setOnTouchListener(
                    SwipeToDismissTouchListener(
                        primaryView,
                        secondaryView,
                        touchDelegate,
                        message,
                        TouchVisibilityCheck(holder)
                    )
                )
            } else {
                primaryView.setOnTouchListener(null)
            }
        }
    }


    interface MutabilityDelegate {
        fun isMutable(message: Message): Boolean

        companion object {
            private val NO_OP: MutabilityDelegate = object : MutabilityDelegate {
                override fun isMutable(message: Message): Boolean {
                    return false
                }
            }
        }
    }

    class TouchVisibilityCheck(
        private val holder: MediaItemViewHolder2
    ) : VisibilityDelegate {
        /**
         * Swiping is enabled only while the holder's item view is at least 20% opaque.
         */
        override fun isSwipeEnabled(): Boolean {
            return holder.itemView.alpha >= 0.2f
        }
    }
}
