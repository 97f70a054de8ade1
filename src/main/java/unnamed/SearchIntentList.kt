/*
 * Builds a fixed list of four search intents at construction: latest tweets, people, photos and
 * videos. Each intent has a localized label, an icon, a color, a default section, a result mode
 * and an analytics label.
 */
package unnamed

import android.content.Context

class SearchIntentList(context: Context) {

    private val context: Context =context

    /**
     * One filter instance is shared by the latest-tweets and people intents; its label is
     * localized, while its value stays a fixed key.
     */
    private val peopleFilter = IntentfulSearchFilter(
        label = context.getString(R.string.filter_people_i_follow),
        value = "only_people_i_follow"
    )

    /**
     * Labels are resolved from the context once, here, so a later locale change is not reflected;
     * the photos and videos intents pass no filters argument.
     */
    private val searchIntents: List<IntentfulSearchIntent> = listOf(
        IntentfulSearchIntent(
        label = context.getString(R.string.search_intent_latest_tweets),
        icon = ActionStringIds.latestTweetsIcon,
        iconColor = ColorIds2.latestTweetsColor,
        defaultSection = 1,
        defaultResultMode = 1,
        filters = listOf(peopleFilter),
        analyticsLabel = "intent_latest_tweets"
    ),
        IntentfulSearchIntent(
            label = context.getString(R.string.search_intent_people),
            icon = ActionStringIds.peopleIcon,
            iconColor = ColorIds2.peopleColor,
            defaultSection = 2,
            defaultResultMode = 0,
            filters = listOf(peopleFilter),
            analyticsLabel = "intent_people"
        ),
        IntentfulSearchIntent(
            label = context.getString(R.string.search_intent_photos),
            icon = ActionStringIds.photosIcon,
            iconColor = ColorIds2.photosColor,
            defaultSection = 3,
            defaultResultMode = 0,
            analyticsLabel = "intent_photos"
        ),
        IntentfulSearchIntent(
            label = context.getString(R.string.search_intent_videos),
            icon = ActionStringIds.videosIcon,
            iconColor = ColorIds2.videosColor,
            defaultSection = 5,
            defaultResultMode = 0,
            analyticsLabel = "intent_videos"
        ),
    )

}
