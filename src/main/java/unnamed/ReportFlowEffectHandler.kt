/*
 * Turns each UserAction effect into a single side effect. It opens a profile through the
 * navigator, shows a role-change confirmation bottom sheet, or posts the outcome message of a role
 * update. For member removal it launches a report flow. handle returns nothing, so any result of
 * the report flow arrives through reportFlowStarter rather than here.
 */
package unnamed

import android.app.Activity
import com.twitter.report.subsystem.ReportFlowWebViewResult

internal class ReportFlowEffectHandler(
    private val navigator: Navigator<*>,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher,
    private val systemMessageHelper: CommunityModeratorMessenger,
    private val activity: Activity,
    private val reportFlowStarter: AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>

) : EffectHandler4<UserAction> {

    override fun handle(effect: UserAction) {
        when (effect) {
            is UserAction.OpenUserProfile -> {
                navigator.navigate(ProfileArgs.Builder().setUserId(effect.userId).build())
            }
            is UserAction.DisplayRoleConfirmation -> bottomSheetOpener.show(
                CommunityDialogState.EditModeratorsRoleConfirmation(
                    user = effect.user,
                    action = effect.action,
                    actionConfirmed = effect.actionConfirmed
                )
            )
            is UserAction.UpdateRoleOperationCompleted -> systemMessageHelper.sendModeratorMessage(
                user = effect.user,
                action = effect.action,
                success = effect.success
            )
            is UserAction.RemoveMember -> {
                // The request is a report of type removecommunitymember. It carries the user and
                // community ids, and its title is read from the activity's string resources.
                val removeMemberRequest =
                    ActivityResultKey().setReportType("removecommunitymember")
                        .setUserId(effect.userId).setCommunityId(effect.communityId)
                        .setSource("community_tweet_member_removed")
                        .setTitle(activity.getString(ActionLabels.remove_member_report_title))

                reportFlowStarter.launch(removeMemberRequest)
            }
        }.exhaustive
    }
}
