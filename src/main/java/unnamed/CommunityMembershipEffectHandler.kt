/*
 * Turns each creation effect into one UI action. A created community opens its detail screen and
 * then finishes this screen with an OK result. A failed save shows a generic error sheet. A
 * successful save calls cancel on the membership-settings request for that community id. Any other
 * effect is ignored.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult

class CommunityMembershipEffectHandler(
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink,
    private val contentViewStarter: AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult>,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher
) : EffectHandler4<CreateEffect> {
    override fun handleEffect(effect: CreateEffect) {
        if (effect is CreateEffect.CommunityCreated) {
            navigator.navigate(CommunitiesDetailContentViewArgs(effect.communityId, isFromCreation = true))
            // Navigation comes first, so the detail screen is started before this screen's result
            // is set and it is released.
            activityFinisher.flush()
        } else if (effect is CreateEffect.SaveFailed) {
            bottomSheetOpener.show(CommunityDialogState.GenericError())
        } else if (effect is CreateEffect.SaveSucceeded) {
            val savedInputs = CommunityMembershipSettingsContentViewArgs(
                effect.communityId
            )
            contentViewStarter.cancel(savedInputs)
        }
    }
}
