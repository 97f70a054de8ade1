/*
 * Builds a user-scoped GraphQL operation, record_nudge_result, that sends a nudge id, a result
 * type and an optional created tweet id. The result spec comes from
 * AbstractResponseParser.createEmpty.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class NudgeResultRequest(
  currentUserIdentifier: UserIdentifier,
  private val nudgeId: String,
  private val nudgeResultType: NudgeResultType,
  private val createdTweetId: String?,
) :
  UserHttpOperation<ConstantFunction,>(currentUserIdentifier,) {

  override fun getEndpointConfig(): GraphQlEndpointConfig2 =
    GraphQlEndpointConfigBuilder()
      .operation("record_nudge_result",)
      .stringVariable("nudge_id", nudgeId,)
      .stringVariable("nudge_result_type", nudgeResultType.name,)
      .optionalVariable("created_tweet_id", createdTweetId,)
      .build()


  protected override fun getResultSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList,> =
    AbstractResponseParser.createEmpty()

  enum class NudgeResultType {
    SentTweet,
    SaveTweetToDrafts,
    CancelComposer,
    CloseApp,
    TweetSentWithoutShowingNudge,
  }

  companion object
}
