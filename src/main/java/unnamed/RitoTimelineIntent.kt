/*
 * Builds timeline intents for a user's actioned or flagged posts, choosing the query operation and
 * title from one flag and storing that flag as an extra so isAutoblocked can read it back.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.twitter.util.user.UserIdentifier

class RitoTimelineIntent(intent: Intent) : TimelineIntent(intent) {

    companion object {
        private const val EXTRA_AUTOBLOCKED = "autoblocked"

        private fun buildIntent(context: Context, userIdentifier: UserIdentifier, autoblocked: Boolean): RitoTimelineIntent {
            val operationName: String
            val titleId: Int
            // Both factories end up here: true picks the actioned query and title, and false picks
            // the flagged ones.
            if (autoblocked) {
                operationName = "user_with_rito_actioned_tweets_timeline_query"
                titleId = ResourceIds.actionedTweetsTitle
            } else {
                operationName = "user_with_rito_flagged_tweets_timeline_query"
                titleId = ResourceIds.flaggedTweetsTitle
            }
            val title = context.getString(titleId)
            // The request carries the user's id as rest_id, and the user's string id is reused as
            // the timeline id; the extra is added before the intent is wrapped.
            return TimelineIntent.Builder()
                .setRequest(
                    GraphQlTimelineInfo.Builder()
                        .setOperationName(operationName)
                        .setFieldNames("user_result", "result", "timeline_response", "timeline")
                        .putVariable("rest_id", userIdentifier.id)
                        .putVariable("include_smart_block", true)
                        .build()
                )
                .setTitle(title)
                .setTimelineId(userIdentifier.stringId).build()
                .putExtra(EXTRA_AUTOBLOCKED, autoblocked)
                .let { RitoTimelineIntent(it) }
        }

        fun forAutoblocked(context: Context, userIdentifier: UserIdentifier) = buildIntent(context, userIdentifier, true)
        fun forFlagged(context: Context, userIdentifier: UserIdentifier) = buildIntent(context, userIdentifier, false)
    }

    /**
     * Defaults to false when the extra is absent, as for an intent not built by these factories.
     */
    fun isAutoblocked() = mIntent.getBooleanExtra(EXTRA_AUTOBLOCKED, false)
}
