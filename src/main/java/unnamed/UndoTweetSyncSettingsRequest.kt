/*
 * Sends the user's undo tweet settings as a feature_settings_update GraphQL operation on behalf of
 * owner, who defaults to the current user. The parameters are a fixed feature name plus one value
 * for each field of undoTweetSyncData. The result type is NoValue, and the default result is an
 * empty config.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UndoTweetSyncSettingsRequest(
    owner: UserIdentifier = UserIdentifier.getCurrent(),
    private val undoTweetSyncData: UndoTweetSyncData,
) : UserHttpOperation<NoValue>(owner) {
    override fun buildFeatureSettingsRequest(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperation("feature_settings_update")
            .apply {
                // featureName is fixed, so this request only updates the undoTweet feature; the
                // other values are read from undoTweetSyncData each time this method runs.
                setParam("featureName", "undoTweet")
                setParam("undoOriginalTweetEnabled", undoTweetSyncData.isOriginalTweetEnabled)
                setParam("undoReplyTweetEnabled", undoTweetSyncData.isUndoRepliesEnabled)
                // timer is passed without conversion under a key named in seconds.
                setParam("undoTweetDurationSecs", undoTweetSyncData.timer)
                setParam("undoQuoteTweetEnabled", undoTweetSyncData.isUndoQuoteTweetsEnabled)
                setParam("undoThreadTweetEnabled", undoTweetSyncData.isUndoThreadTweetEnabled)
                setParam("undoPollTweetEnabled", undoTweetSyncData.isUndoPollTweetsEnabled)
                setParam(
                    "viewTweetAfterSendingEnabled",
                    undoTweetSyncData.isViewTweetAfterSendingEnabled
                )
            }
            .build()

    override fun buildDefaultResult(): EndpointResultSpec<NoValue, EntityList> =
        GraphQlEndpointConfig.createEmpty()
}
