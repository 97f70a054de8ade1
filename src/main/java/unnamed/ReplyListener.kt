/*
 * Callbacks for accepted, declined or dismissed replies, each given event info and reply text.
 */
package unnamed

interface ReplyListener {
    fun onAccepted(eventInfo: ClientEventInfo, reply: String)
    fun onDeclined(eventInfo: ClientEventInfo, reply: String)
    fun onDismissed(eventInfo: ClientEventInfo, reply: String)
}
