/*
 * Builds a user-scoped GraphQL request named record_nudge_action that carries a nudge id and an
 * action type, with its empty response taken from the shared parser helper.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class RecordNudgeActionRequest(
    currentUserIdentifier: UserIdentifier,
    private val nudgeId: String,
    private val nudgeActionType: NudgeActionType
) : UserHttpOperation<ConstantFunction>(currentUserIdentifier) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("record_nudge_action")
            .addVariable("nudge_id", nudgeId)
            .addVariable("nudge_action_type", nudgeActionType.name)
            .build()
    }

    override fun createEmptyResponse(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return AbstractResponseParser.createEmpty()
    }

    /**
     * Each constant's name is sent verbatim, so DismissNudge goes out as "DismissNudge", and
     * renaming a constant changes the request.
     */
    enum class NudgeActionType {
        SendTweet,
        ReviseTweet,
        DismissNudge,
        CancelTweet,
        CloseApp,
        NudgeNotShown,
        BackButtonPressed,
        MoreInfo,
        Expand,
        Collapse
    }

    companion object
}
