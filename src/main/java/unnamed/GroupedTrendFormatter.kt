/*
 * Builds one styled string from a list of trends, where each trend name is a clickable span that
 * opens that trend's metadata through the URL launcher. Names are joined with ", " and the result
 * is expanded into a template string resource. The boolean flag and the theme's primary and
 * secondary colors are passed to each span.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

/**
 * Formats grouped trends into a comma delimited list of clickable spans.
 * Using this format: {name1}, {name2}, {name3}
 */
class GroupedTrendFormatter(
    private val timelineUrlLauncher: TimelineUrlLauncher,
    private val context: Context
) : BiMapper<List<ChannelInfo>, Boolean, CharSequence> {

    override fun map(
        groupedTrends: List<ChannelInfo>,
        isGroupedTrendsColorDifferentFromHeader: Boolean
    ): CharSequence {
        // An empty list returns an empty string without reading the template.
        if (groupedTrends.isEmpty()) {
            return ""
        }
        val formattedTrends = Truss()
        val expandTemplate = context.getString(R.string.grouped_trends_hero)
        groupedTrends.forEachIndexed { index, groupedTrend ->
            val clickableTrend = createSpan(groupedTrend, isGroupedTrendsColorDifferentFromHeader)
            // Only the last name gets no separator. For names A, B and C this builds "A, B, C",
            // and each separator sits inside the span of the name before it.
            val delimiter = if (index == groupedTrends.size - 1) "" else ", "
            val formattedEntry = "${groupedTrend.name}$delimiter"
            formattedTrends
                    .pushSpan(clickableTrend)
                    .append(formattedEntry)
                    .popSpan()
        }
        // The joined spans replace the template's placeholder.
        return TextUtils.expandTemplate(expandTemplate, formattedTrends.build())
    }

    private fun createSpan(
        groupedTrend: ChannelInfo,
        isGroupedTrendsColorDifferentFromHeader: Boolean
    ): ClickableSpan {
        // Colors are resolved from theme attributes again for each trend.
        val primaryColor = resolve(context, R.attr.colorPrimary)
        val secondaryColor = resolve(context, R.attr.colorSecondary)
        val span = GroupedTrendSpan(groupedTrend, isGroupedTrendsColorDifferentFromHeader,
                primaryColor, secondaryColor)
        return span
    }

    internal inner class GroupedTrendSpan(
        private val groupedTrend: ChannelInfo,
        isGroupedTrendsColorDifferentFromHeader: Boolean,
        foreground: Int, hyperlinkHighlightColor: Int
    ) : ClickableLinkSpan(
            foreground, hyperlinkHighlightColor,
            isGroupedTrendsColorDifferentFromHeader,
            false) {

        /**
         * Opens the metadata of the trend this span was built for.
         */
        override fun onClick(view: View) {
            timelineUrlLauncher.launch(groupedTrend.metadata)
        }
    }
}
