/*
 * Builds the initial request for a timeline of one article's tweets. The companion factory returns
 * a plain TimelineRequest that cannot be refreshed, with a localized title, a scribe page name and
 * GraphQL timeline info keyed by the article id.
 */
package unnamed

import android.content.res.Resources

/**
 * The initial request for creating an article timeline.
 */
class ArticleTimelineRequest protected constructor() : TimelineRequest(null) {
    companion object {
        /**
         * A request to render an article
         */
        fun buildArticleTimeline(resources: Resources, articleId: Int): TimelineRequest {
            // The timeline id, the three content-selector strings and the articleId variable go
            // into GraphQlTimelineInfo as given, so changing any of them changes which timeline is
            // requested.
            return TimelineRequest.Builder()
                .setTitle(resources.getString(ArticleStrings.title))
                .setRefreshable(false)
                .setScribeConfig(
                    NamePair.Builder()
                        .setPage("top_articles").build()
                )
                .setTimelineInfo(
                    GraphQlTimelineInfo.Builder()
                        .setTimelineId("article_tweets_timeline") /*timelineId*/
                        .setContentSelector(
                            "article_by_rest_id",
                            "timeline_response",
                            "timeline"
                        ) /*contentSelector*/
                        .addVariable(
                            "articleId",
                            articleId
                        ) /*contentSelectorVariable*/
                        .build()
                )
                .build()
        }
    }
}
