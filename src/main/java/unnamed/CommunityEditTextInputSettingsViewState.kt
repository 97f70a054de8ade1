/*
 * Immutable state for a community text-setting edit screen; validation starts as Pending and the
 * loading dialog starts hidden, so changes are made by copying with new values.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

data class CommunityEditTextInputSettingsViewState(
    val community: Community2,
    private val type: CommunityEditTextInputSettingsContentViewArgs.Type,
    val currentEditTextInputValue: String,
    val validationResult: ValidationResult2 = ValidationResult2.Pending,
    val showLoadingDialog: Boolean = false
) : ViewState2
