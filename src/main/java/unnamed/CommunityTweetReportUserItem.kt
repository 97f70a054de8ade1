/*
 * Holds the display fields for one user listed in a community tweet report.
 */
package unnamed

import java.util.Date

public data class CommunityTweetReportUserItem(
  val name: String,
  val twitterHandle: String,
  val profileImageUrl: String,
  val rule: String,
  val createdAt: Date
)
