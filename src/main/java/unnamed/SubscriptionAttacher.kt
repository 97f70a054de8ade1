package unnamed

/**
 * A single-method callback that attaches something as a subscriber under a name and numeric id.
 */
public fun interface SubscriptionAttacher {
    fun attachAsSubscriber(name: String, id: Long)
}
