package unnamed

import java.util.Date

/**
 * A reported tweet case in community moderation.
 *
 * @property caseId The identifier of the case
 * @property restId The rest id of the case
 * @property reportCount The number of reports this case has.
 * @property createdAt The time at which the case was created.
 * @property reportedTweet The reported tweet, if any.
 * @property communityTweetReport The reports filed for this tweet.
 */
data class CommunityModerationTweetCase(
    val caseId: String,
    val restId: String,
    val reportCount: Int,
    val createdAt: Date,
    val reportedTweet: ModeratedTweet?,
    val communityTweetReport: List<CommunityTweetReport>
)
