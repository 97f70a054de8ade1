/*
 * Dashboard view intents: a tab selection carrying its section, a clicked list item, or a no-op.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem

sealed class DashboardAction : ViewIntent {
    data class TabSelected(
        val tabSelected: MonetizationSection,
    ) : DashboardAction()

    data class ItemClicked(
        var item: DashboardListItem,
    ) : DashboardAction()

    object NoOp : DashboardAction()
}
