package unnamed

/**
 * Container object that holds information relevant to a tip
 */
class TipDetails(
    val amountCents: Float,
    private val createdAt: Long,
    private val repliedAt: Long,
    val tipperNote: String,
    private val sender: TwitterRequest?,
    private val receiver: TwitterRequest?,
    val metadata: ExpiringOrderQuote?
) {
    /**
     * Recomputed from sender on every read; nothing is cached.
     */
    val senderAddress: Tweet3
        get() = toTweet3(sender)
    val receiverAddress: Tweet3
        get() = toTweet3(receiver)
}
