/*
 * Closed set of inbox events: click, long click, delete click and avatar click on an inbox item,
 * plus item-less refresh, open and dismiss signals.
 */
package unnamed

sealed class InboxEvent : EmptyMarker7 {
    data class RequestClicked(val inboxItem: InboxItem2) : InboxEvent()

    data class RequestLongClicked(val inboxItem: InboxItem2) : InboxEvent()

    /**
     * Hand-written equality compares only inboxItem, and a null item hashes to 0, so two instances
     * whose inboxItem is null are equal and share a hash code.
     */
    class DeleteRequestClicked protected constructor() : InboxEvent() {
        var inboxItem: InboxItem2? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DeleteRequestClicked) {
                return false
            }
            return inboxItem == other.inboxItem
        }

        override fun hashCode(): Int {
            return inboxItem.hashCode()
        }

        override fun toString(): String {
            return "DeleteRequestClicked(inboxItem=$inboxItem)"
        }
    }

    data class AvatarClicked(val inboxItem: InboxItem2) : InboxEvent()

    object Refreshed : InboxEvent()
    object Opened : InboxEvent()
    object Dismissed : InboxEvent()
}
