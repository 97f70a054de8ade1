/*
 * Turns each delete-rule dialog effect into a UI step: three effects show a community bottom-sheet
 * state through the opener, and going back is handed to the navigator.
 */
package unnamed

class BottomSheetEffectHandler(
    private val bottomSheetOpener: CommunitiesBottomSheetOpener,
    private val navigator: Navigator<*>
) : EffectHandler<DeleteRuleDialogEffects> {
    override fun handleEffect(effect: DeleteRuleDialogEffects) {
        when (effect) {
            DeleteRuleDialogEffects.DisplayDialogError ->
                bottomSheetOpener.show(CommunityDialogState.GenericError())
            // Only this effect navigates; the confirmation case passes its confirm callback into
            // the dialog state.
            DeleteRuleDialogEffects.GoBack ->
                navigator.back()
            is DeleteRuleDialogEffects.ShowDeleteRuleConfirmationDialog ->
                bottomSheetOpener.show(CommunityDialogState.DeleteRuleConfirmation(effect.confirmCallback))
            DeleteRuleDialogEffects.DismissDialog ->
                bottomSheetOpener.show(CommunityDialogState.Submitted)
        }
    }
}
