/*
 * Either does nothing or shows an error dialog tied to an edit-text input type.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

sealed class EditInputAction {
    object NoOp : EditInputAction()

    data class ShowErrorDialog(
        val type: CommunityEditTextInputSettingsContentViewArgs.Type,
    ) : EditInputAction()
}
