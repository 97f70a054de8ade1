/*
 * Declares callbacks for received and deleted chat messages; the companion holds a private
 * listener whose two methods do nothing.
 */
package unnamed

import tv.periscope.model.chat.Message

interface ChatMessageListener {
    fun onMessageReceived(message: Message)

    fun onMessageDeleted(message: Message)

    companion object {
        private val noOp = object : ChatMessageListener {
            override fun onMessageReceived(message: Message) {

            }

            override fun onMessageDeleted(message: Message) {

            }
        }
    }
}
