package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

class DashboardHeaderItem(
    /** The string resource ID to use for the title of this item. */
    val titleResourceId: Int,
    /** The unique ID associated with this item.  */
    override val itemId: Long = titleResourceId.toLong()
) : DashboardListItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardHeaderItem) return false

        if (titleResourceId != other.titleResourceId) return false
        if (itemId != other.itemId) return false

        return true
    }

    /**
     * Mixes the same two fields equals compares: title 7 with ID 7 gives 7 * 31 + 7 = 224.
     */
    override fun hashCode(): Int {
        var result = titleResourceId
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardHeaderItem(titleResourceId=$titleResourceId, itemId=$itemId)"
    }


}
