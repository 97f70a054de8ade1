/*
 * Builds launch arguments for a top-articles timeline screen. The screen shows a toolbar and has
 * refresh turned off. It is scribed with an empty page and the top_articles section. Its data
 * comes from the top_articles_timeline GraphQL operation, at timeline_response then timeline.
 */
package unnamed

import android.content.Context
import android.content.Intent

class TopArticlesIntent(intent: Intent) : TimelineActivityArgs(intent) {
    companion object {
        @JvmStatic
        fun create(context: Context): TopArticlesIntent {
            context.resources
            val intent: Intent = TimelineActivityArgs.Builder()
                    .setRefreshEnabled(false)
                    .setShowToolbar(true)
                    .setScribeInfo(TimelineScribeInfo.Builder().setPage("").setSection("top_articles").build())
                    .setTimelineInfo(
                        GraphQlTimelineInfo.Builder()
                            .setOperationName("top_articles_timeline")
                            .setTimelinePath("timeline_response", "timeline")
                            .build()
                    )
                    .toIntent()
            return TopArticlesIntent(intent)
        }
    }
}
