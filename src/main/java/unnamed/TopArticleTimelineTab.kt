/*
 * Describes one top-articles timeline tab: a string resource title, a time window in milliseconds,
 * its scribe names and its GraphQL query info.
 */
package unnamed

import androidx.annotation.StringRes

data class TopArticleTimelineTab(
        @StringRes val title: Int,
        val timeWindowMillis: Long,
        val timelineScribeConfig: NamePair,
        val graphQlTimelineInfo: GraphQlQuery2
)
