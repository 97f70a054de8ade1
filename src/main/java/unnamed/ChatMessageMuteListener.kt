/*
 * Maps swipe gestures on chat messages to actions: a finished swipe mutes the message through the
 * delegate, starting a swipe dismisses the chat view, and cancelling scrolls it to the bottom.
 */
package unnamed

import tv.periscope.model.chat.Message

class ChatMessageMuteListener(
    private val muteDelegate: MuteDelegate,
    private val chatMessageContainerPresenter: ChatView2
) : SwipeCallbacks<Message> {
    interface MuteDelegate {
        fun mute(item: Message)

        companion object {
            private val EMPTY: MuteDelegate = object : MuteDelegate {
                override fun mute(message: Message) {}
            }
        }
    }

    override fun onSwiped(item: Message) {
        muteDelegate.mute(item)
    }

    override fun onSwipeStart() {
        chatMessageContainerPresenter.dismiss()
    }

    override fun onSwipeCancel() {
        chatMessageContainerPresenter.scrollToBottom()
    }
}
