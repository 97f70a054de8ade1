/*
 * Holds a dashboard list item made of a title resource, a body list and a format value, with
 * equals, hashCode and toString written out over all four fields.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

/**
 * itemId defaults to title converted to Long, so two items with the same title and no explicit id
 * share an id.
 */
class DashboardTextWithFormatItem(val title: Int, val body: ArrayList<Any>, val bodyFormat: Int = 0, override val itemId: Long = title.toLong()) : DashboardListItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DashboardTextWithFormatItem) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (bodyFormat != other.bodyFormat) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        // Each field is folded in with the multiplier 31, over the same fields that equals
        // compares.
        result = 31 * result + body.hashCode()
        result = 31 * result + bodyFormat
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardTextWithFormatItem(title=$title, body=$body, bodyFormat=$bodyFormat, itemId=$itemId)"
    }


}
