/*
 * Makes a related-trends container accessible. One method sets its content description to a
 * localized prefix followed by the joined trend names. The other registers a custom accessibility
 * action that shows a dialog listing the trends. The registered action id is kept in a field, so
 * each setup call removes the previous action before adding its own.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat

class RelatedTrendsAccessibilityHelper(private val groupedTrendsAccessibilityDialogFactory: TrendGroupDialogFactory) {

    companion object {
        fun Iterable<ChannelInfo>.buildContentDescription(resources: Resources): String {
            val trendNames = map { it.name }
            val prefix = resources.getString(R.string.related_trends)
            val separator = resources.getString(R.string.comma_separator)
            // For trends named A and B and a separator of ", ", this yields the prefix, a space,
            // then "A, B".
            return "$prefix ${TextJoin.join(separator, trendNames)}"
        }
    }

    /**
     * Holds -1 until setupAccessibilityAction first runs, then the id returned by the latest
     * addAccessibilityAction call.
     */
    private var accessibilityActionId = -1

    /**
     * Binds an accessibility action to display the full list of related trends.
     */
    fun setupAccessibilityAction(container: View, groupedTrends: List<ChannelInfo>) {
        ViewCompat.removeAccessibilityAction(container, accessibilityActionId)

        // The dialog is built once per setup call and reused each time the action fires.
        val dialog = groupedTrendsAccessibilityDialogFactory.createDialog(groupedTrends)
        val actionLabel = container.context.resources.getString(R.string.related_trends)
        accessibilityActionId = ViewCompat.addAccessibilityAction(container, actionLabel) { _, _ ->
            dialog.showPrompt()
            // Returning true reports the action as handled.
            true
        }
    }

    /**
     * Sets the content description of [container] to the full list of related trends.
     */
    fun setContentDescriptionForTrends(container: View, groupedTrends: List<ChannelInfo>) {
        container.contentDescription = groupedTrends.buildContentDescription(container.context.resources)
    }
}
