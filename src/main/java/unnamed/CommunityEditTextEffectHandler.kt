/*
 * Carries out edit-input effects: NoOp navigates back, and ShowErrorDialog opens a community
 * bottom sheet whose message depends on which input failed.
 */
package unnamed

import androidx.annotation.StringRes
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

class CommunityEditTextEffectHandler(
    private val navigator: Navigator<*>,
    private val bottomSheetOpener: CommunitiesBottomSheetLauncher
) : EffectHandler<EditInputAction> {

    override fun handle(effect: EditInputAction) {
        when (effect) {
            is EditInputAction.NoOp -> {
                navigator.goBack()
            }

            is EditInputAction.ShowErrorDialog -> {
                bottomSheetOpener.show(
                    CommunityDialogState.EditNameOrPurpose(errorDescription(effect.type))
                )
            }
        }.exhaustive
    }

    @StringRes
    private fun errorDescription(type: CommunityEditTextInputSettingsContentViewArgs.InputType): Int {
        // NAME and PURPOSE each get their own not-saved description; this when is an expression
        // with no else, so every InputType needs a branch or the code does not compile.
        return when (type) {
            CommunityEditTextInputSettingsContentViewArgs.InputType.NAME -> R.string.edit_input_not_saved_description_name
            CommunityEditTextInputSettingsContentViewArgs.InputType.PURPOSE -> R.string.edit_input_not_saved_description_purpose
        }
    }
}
