package unnamed

/**
 * The clicks of the message requests inbox: a conversation, and the pivot to the low-quality requests.
 */
interface RequestsInboxClickListener {
    fun onConversationClick()

    fun onLowQualityPivotClick()
}
