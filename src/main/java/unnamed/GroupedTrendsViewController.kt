/*
 * Displays grouped trends as clickable, accessible text inside a given content view. The create
 * factory builds the formatter and the dialog factory from a URL launcher, context and fragment
 * manager. showTrends formats the list, enables link taps, makes the view visible and then
 * attaches accessibility actions and descriptions. hideTrends hides only the text view and leaves
 * its container as it is.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager

open class GroupedTrendsViewController constructor(
    mainContentView: View,
    groupTrendsClickableTrendsTextFactory: GroupedTrendFormatter,
    groupedTrendsAccessibilityDialogFactory: TrendGroupDialogFactory
) {
    private val mainContentView: View
    private var groupedTrendsTvContainer: View?
    private val trendsTextView: TextView
    private val groupTrendsTextFactory: GroupedTrendFormatter
    private val groupedTrendsDialogFactory: TrendGroupDialogFactory

    init {
        this.mainContentView = mainContentView
        this.groupTrendsTextFactory = groupTrendsClickableTrendsTextFactory
        this.groupedTrendsDialogFactory = groupedTrendsAccessibilityDialogFactory

        // Both views are looked up once. showTrends later dereferences the container with !!, so
        // the layout must contain grouped_trends_tv_container before trends are shown.
        trendsTextView = mainContentView.findViewById<TextView>(R.id.grouped_trends_tv)
        groupedTrendsTvContainer = mainContentView.findViewById(R.id.grouped_trends_tv_container)
    }

    open fun hideTrends() {
        trendsTextView.visibility = View.GONE
    }

    open fun showTrends(groupedTrends: List<ChannelInfo2>, showLabels: Boolean) {
        // A new helper is built on each call and is not kept between calls.
        val relatedTrendsAccessibilityHelper =
            RelatedTrendsAccessibilityHelper(groupedTrendsDialogFactory)
        val trendsSequence: CharSequence = groupTrendsTextFactory.formatGroupedTrends(
            groupedTrends,
            showLabels
        )
        // Without LinkMovementMethod, the clickable spans produced by the formatter would not
        // react to taps.
        trendsTextView.movementMethod = LinkMovementMethod.getInstance()
        trendsTextView.text = trendsSequence
        trendsTextView.visibility = View.VISIBLE
        ViewAccessibilityUtils.setupLinks(
            trendsTextView
        )
        // The accessibility action goes on the whole content view, while the spoken description
        // goes on the container.
        relatedTrendsAccessibilityHelper.setupAccessibilityAction(
            mainContentView,
            groupedTrends
        )
        relatedTrendsAccessibilityHelper.setContentDescriptionForTrends(
            groupedTrendsTvContainer!!,
            groupedTrends
        )
    }

    companion object {
        @JvmStatic
        fun create(
            container: View,
            urlLauncher: UrlLauncher,
            context: Context,
            fragmentManager: FragmentManager
        ): GroupedTrendsViewController {
            val groupedTrendsDialogFactory = TrendGroupDialogFactory(
                urlLauncher,
                fragmentManager
            )
            val groupedTrendFormatter = GroupedTrendFormatter(
                urlLauncher,
                context
            )
            return GroupedTrendsViewController(
                container,
                groupedTrendFormatter,
                groupedTrendsDialogFactory
            )
        }
    }
}
