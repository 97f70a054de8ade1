/*
 * Represents an empty-state list row keyed by a string resource id. itemId defaults to that id
 * widened to Long, and equals and hashCode both use textResourceId and itemId.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

class DashboardEmptyListItem(val textResourceId: Int,
                             override val itemId: Long = textResourceId.toLong()) : DashboardListItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DashboardEmptyListItem) {
            return false
        }

        if (textResourceId != other.textResourceId) {
            return false
        }

        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        var result = textResourceId
        // For example, textResourceId 5 and itemId 5 give 31*5+5 = 160.
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardEmptyListItem(textResourceId=$textResourceId, itemId=$itemId)"
    }
}
