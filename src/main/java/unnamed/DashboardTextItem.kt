/*
 * Dashboard list entry whose itemId defaults to its Int title widened to Long.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

data class DashboardTextItem(
    val title: Int,
    val body: String,
    override val itemId: Long = title.toLong()
) : DashboardListItem()
