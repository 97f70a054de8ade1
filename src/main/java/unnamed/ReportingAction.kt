/*
 * Sealed set of actions a reporting screen can emit; each case carries only the ids or Tweet2 that
 * its handler needs to navigate, report, remove or hide.
 */
package unnamed

sealed class ReportingAction {
    object IdleAction : ReportingAction()
    object EmptyAction : ReportingAction()
    data class ShowCaseIdReporters(val caseId: String) : ReportingAction()
    data class DisplayUserProfile(val userId: Long) : ReportingAction()
    data class ShowTweetDetail(val tweetId: Long) : ReportingAction()
    data class ReportUser(val userId: Long) : ReportingAction()
    data class RemoveMember(val tweet: Tweet2, val communityId: String, val userId: Long) : ReportingAction()
    data class HideTweet(val tweet: Tweet2) : ReportingAction()
}
