/*
 * Builds the validation config for the create-community form, pairing a text field config with
 * hint settings for the name input and again for the purpose input; hint strings come from the
 * held activity's resources.
 */
package unnamed

import android.app.Activity
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

class CommunityHintBoxFactory(
    private val hintBoxConfigFactory: CommunityTextInputHints,
    private val activity: Activity
) {
    fun createSettings(): CreateCommunityInputValidationConfig {
        val nameType = CommunityEditTextInputSettingsContentViewArgs.Type.NAME
        val purposeType = CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE
        // Argument order is name field, name settings, purpose field, purpose settings.
        return CreateCommunityInputValidationConfig(
            createHintBox(nameType),
            hintBoxConfigFactory.buildSettings(nameType),
            createHintBox(purposeType),
            hintBoxConfigFactory.buildSettings(purposeType)
        )
    }

    private fun createHintBox(type: CommunityEditTextInputSettingsContentViewArgs.Type): CommunityInputTextFieldConfig {
        // The first flag is always false, and only the NAME field gets true for the third.
        return CommunityInputTextFieldConfig(false, getHintText(type), type == CommunityEditTextInputSettingsContentViewArgs.Type.NAME)
    }

    private fun getHintText(type: CommunityEditTextInputSettingsContentViewArgs.Type): String {
        // The when must cover every Type value, since its result is the resource argument.
        return activity.getString(when (type) {
            CommunityEditTextInputSettingsContentViewArgs.Type.NAME -> ButtonStyles.community_name_hint
            CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE -> ButtonStyles.community_purpose_hint
        })
    }
}
