/*
 * Callback contract for chat message interactions: taps, long presses, copies and dismissals of a
 * Message, submitted text, and per-message visibility, highlight and selection flags.
 */
package unnamed

import tv.periscope.model.chat.Message

interface ChatMessageListener {
    fun onMessageLongPressed(message: Message)

    fun onMessageTapped(message: Message)

    fun onTextSubmitted(text: String)

    fun onMessageCopied(message: Message)

    fun onMessageDismissed(message: Message)

    fun updateMessageVisibility(message: Message, isVisible: Boolean)

    fun setMessageHighlighted(message: Message, isHighlighted: Boolean)

    fun setMessageSelected(message: Message, isSelected: Boolean)

    fun showMessages(messages: List<NumericValue>)
}
