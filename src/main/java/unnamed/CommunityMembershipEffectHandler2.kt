/*
 * Routes each effect to exactly one of its three collaborators, and the handler keeps no state of
 * its own.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult

/**
 * Handles [CommunityEvent]s by navigating back, opening bottom sheets or finishing the
 * activity with a [CommunityMembershipSettingsContentViewResult].
 */
class CommunityMembershipEffectHandler2(
    private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher
) : EffectHandler4<CommunityEvent> {

    override fun handleEffect(effect: CommunityEvent) {
        when (effect) {
            is CommunityEvent.DismissEvent -> navigator.goBack()
            // CancelEvent is matched as a single object, and it shows the generic error sheet
            // rather than going back.
            CommunityEvent.CancelEvent -> bottomSheetOpener.show(CommunityDialogState.GenericError(ButtonStyles.GENERIC_ERROR))
            is CommunityEvent.ShowConfirmationDialog -> bottomSheetOpener.show(CommunityDialogState.ChangeMembershipAccess(effect.confirmCallback))
            is CommunityEvent.FinishActivityWithResult -> {
                // Only the community access from the event goes into the result.
                activityFinisher.write(
                    CommunityMembershipSettingsContentViewResult(effect.communityAccess)
                )
            }
        }.exhaustive
    }
}
