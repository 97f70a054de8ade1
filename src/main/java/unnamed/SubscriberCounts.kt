/*
 * Holds nullable subscriber and issue counts. Only the subscriber count can be read.
 */
package unnamed

internal class SubscriberCounts(private val subscriberCount: Long?, private val issueCount: Long?) {
    fun getSubscriberCount(): Long? {
        return this.subscriberCount
    }
}
