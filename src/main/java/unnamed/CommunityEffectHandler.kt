/*
 * Turns each community screen effect into one UI action, and the handler keeps no state of its
 * own. Four effects navigate to a content view built from the effect's data, and the support page
 * opens its URL through the same navigator. Reported tweets start through a separate starter, and
 * moderator renouncing shows a confirmation bottom sheet. Dismiss finishes through the activity
 * finisher, and Back shows an in-app message. All work goes through the five injected
 * collaborators.
 */
package unnamed

import android.net.Uri

import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem
import com.twitter.communities.subsystem.api.args.CommunitiesMemberRequestsContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityEditRulesContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunitySettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs

class CommunityEffectHandler
constructor(
    private val navigator: Navigator<*>,
    private val bottomSheetOpener: BottomSheetOpener,
    private val activityFinisher: ActivityFinisher,
    private val inAppMessageManager: InAppMessageManager,
    private val contentViewStarter: LiveEventScribeClient<ReportedTweetsContentViewArgs, ContentViewResult.None>
) : EffectHandler<CommunityEffect> {
    // Dismiss calls activityFinisher.flush(). Back does not navigate: it shows a medium-severity
    // message built from CommunityStrings.backMessage, an empty string and the number 31.
    override fun handleEffect(effect: CommunityEffect) {
        // Reading the when through .exhaustive makes it an expression. For a sealed or enum
        // subject, Kotlin then requires a branch for every effect type.
        when (effect) {
            is CommunityEffect.ShowMembers ->
                navigator.navigateTo(CommunitiesMembersContentViewArgs(community = effect.community))
            is CommunityEffect.ShowEditRules ->
                navigator.navigateTo(CommunityEditRulesContentViewArgs(community = effect.community))
            is CommunityEffect.ShowSettings ->
                navigator.navigateTo(CommunitySettingsContentViewArgs(community = effect.community))
            is CommunityEffect.ShowReportedTweets ->
                contentViewStarter.start(ReportedTweetsContentViewArgs(effect.community.restId))
            is CommunityEffect.ShowSupportPage -> navigator.open(IntentArgs(Uri.parse(effect.url)))
            is CommunityEffect.RenounceModeratorConfirmation -> {
                // The sheet state carries the effect's confirmClicked value, so the confirm
                // behaviour comes from whoever raised the effect, not from this handler.
                bottomSheetOpener.show(CommunityDialogState.RenounceModerator(effect.confirmClicked))
            }
            is CommunityEffect.Dismiss -> activityFinisher.flush()
            is CommunityEffect.Back -> inAppMessageManager.show(
                SystemInAppMessageData(
                    CommunityStrings.backMessage,
                    InAppMessage.Severity.Medium,
                    "",
                    31
                )
            )
            is CommunityEffect.ShowMemberRequests -> {
                // The pending requests are handed over as they are, so an empty list still opens
                // the member-requests view.
                val pendingRequests: List<CommunityJoinRequestResultItem> = effect.pendingRequests
                navigator.navigateTo(CommunitiesMemberRequestsContentViewArgs(pendingRequests))
            }
        }.exhaustive
    }
}
