package unnamed

/**
 * Pairs a moderation tweet case with an admin action state, defaulting to Choice2.Right.
 */
data class TweetCaseViewState(val tweetCase: CommunityModerationTweetCase,
                              val adminActionState: Choice2 = Choice2.Right)
