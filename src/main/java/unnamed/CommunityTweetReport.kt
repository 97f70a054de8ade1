/*
 * Pairs a report's creation time with the member relationship and violated rule.
 */
package unnamed

import java.util.Date

data class CommunityTweetReport(
    val createdAt: Date,
    val userCommunityRelationship: UserCommunityRelationship,
    val violationRule: CommunityRule,
)
