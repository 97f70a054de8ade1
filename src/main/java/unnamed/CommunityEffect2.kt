/*
 * A closed set of one-off screen and dialog effects. Because the class is sealed, a `when` over
 * CommunityEffect2 can be exhaustive without an else branch. Most cases carry the community or the
 * pending requests that the target needs.
 */
package unnamed

import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem

sealed class CommunityEffect2 {
    data class ShowMembers(val community: CommunityThemeResponse) : CommunityEffect2()

    data class ShowMemberRequests(
        val pendingRequests: List<CommunityJoinRequestResultItem>,
    ) : CommunityEffect2()

    data class ShowEditRules(val community: CommunityThemeResponse) : CommunityEffect2()

    data class ShowSettings(val community: CommunityThemeResponse) : CommunityEffect2()

    data class ShowSupportPage(val url: String) : CommunityEffect2()

    data class ShowReportedTweets(val community: CommunityThemeResponse) : CommunityEffect2()

    /**
     * Carries the action to run once the user confirms. Data-class equality compares this lambda
     * by reference.
     */
    data class RenounceModeratorConfirmation(
        val confirmClicked: () -> Unit,
    ) : CommunityEffect2()

    object Back : CommunityEffect2()

    object Dismiss : CommunityEffect2()
}
