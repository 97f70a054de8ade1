/*
 * Creates validators for a community's name and purpose fields, each with its own new
 * TextInputState and field-specific rules from TextInputRules.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

object EditTextInputSettingsProvider {

    fun createInputSettings(): ComposerInputValidator {
        val resources = TextInputRules
        return ComposerInputValidator(
            TextValidator(TextInputState(), resources.forField(CommunityEditTextInputSettingsContentViewArgs.Field.NAME)),
            TextValidator(TextInputState(), resources.forField(CommunityEditTextInputSettingsContentViewArgs.Field.PURPOSE))
        )
    }
}
