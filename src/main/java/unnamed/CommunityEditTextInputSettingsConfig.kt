/*
 * Builds the read-only settings for a community text-edit screen from its content-view args.
 * createConfig reads the args' type once and passes it to private resolvers for the screen title,
 * screen name and input title, and to the supplied hint factory for the hint box. Both title
 * resolvers turn a string resource into text through the given Activity, so a live Activity is
 * needed. The text field config is the same for every type.
 */
package unnamed

import android.app.Activity
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs

data class CommunityEditTextInputSettingsConfig(
    val screenTitle: String,
    val screenName: String,
    val inputTitle: String,
    val inputTextFieldConfig: CommunityInputTextFieldConfig,
    val inputHintBoxConfig: CommunityInputHintBoxConfig,
) {
    companion object {
        fun createConfig(
            activity: Activity,
            contentViewArgs: CommunityEditTextInputSettingsContentViewArgs,
            hintBoxConfigFactory: CommunityTextInputHints
        ): CommunityEditTextInputSettingsConfig {
            val type = contentViewArgs.type
            return CommunityEditTextInputSettingsConfig(
                resolveScreenTitle(type, activity),
                resolveScreenName(type),
                resolveInputTitle(type, activity),
                CommunityInputTextFieldConfig(allowMention = false, allowHashtags = null, allowLastLineActionOnClick = true),
                hintBoxConfigFactory.buildSettings(type),
            )
        }

        /**
         * Picks a resource by type, then resolves it with activity::getString; the when has no
         * else, so every Type value must have its own branch or this stops compiling.
         */
        private fun resolveInputTitle(
            type: CommunityEditTextInputSettingsContentViewArgs.Type,
            activity: Activity,
        ): String = when (type) {
            CommunityEditTextInputSettingsContentViewArgs.Type.NAME -> ButtonStyles.communityNameInputTitle
            CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE -> ButtonStyles.communityPurposeInputTitle
        }.let(activity::getString)

        /**
         * Plain literals rather than resources, so these names do not change with the device
         * locale.
         */
        private fun resolveScreenName(type: CommunityEditTextInputSettingsContentViewArgs.Type): String = when (type) {
            CommunityEditTextInputSettingsContentViewArgs.Type.NAME -> "edit_community_name"
            CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE -> "edit_community_purpose"
        }

        private fun resolveScreenTitle(
            type: CommunityEditTextInputSettingsContentViewArgs.Type,
            activity: Activity,
        ): String = when (type) {
            CommunityEditTextInputSettingsContentViewArgs.Type.NAME -> ButtonStyles.communityNameScreenTitle
            CommunityEditTextInputSettingsContentViewArgs.Type.PURPOSE -> ButtonStyles.communityPurposeScreenTitle
        }.let(activity::getString)
    }
}
