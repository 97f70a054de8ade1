/*
 * Builds the hint and counter strings for a community name or purpose input box from the
 * activity's string resources, choosing each string by the Type passed to buildSettings.
 */
package unnamed

import android.app.Activity
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs.Type

class CommunityTextInputHints(
    private val activity: Activity
) {
    private companion object

    fun buildSettings(
        type: Type
    ): CommunityInputHintBoxConfig {
        return CommunityInputHintBoxConfig(
            hint = getHintText(
                type = type,
                activity = activity
            ),
            counterText = getCounterText(
                type = type,
                activity = activity
            )
        )
    }

    private fun getCounterText(
        type: Type,
        activity: Activity
    ): String {
        // The when is an expression over the enum with no else branch, so it must cover every Type
        // value; a new value stops compilation until a counter string is chosen for it.
        return when (type) {
            Type.NAME -> activity.getString(
                ButtonStyles.name_description,
                3,
                ValidationLimits.nameMaxLength()
            )
            Type.PURPOSE -> activity.getString(
                ButtonStyles.purpose_description,
                3,
                ValidationLimits.purposeMaxLength()
            )
        }
    }

    private fun getHintText(
        type: Type,
        activity: Activity
    ): String {
        // The name hint gets the same format arguments as the name counter, including the maximum
        // from ValidationLimits, while the purpose hint takes no format arguments.
        return when (type) {
            Type.NAME -> activity.getString(
                ButtonStyles.name_hint,
                3,
                ValidationLimits.nameMaxLength()
            )
            Type.PURPOSE -> activity.getString(
                ButtonStyles.purpose_hint_title
            )
        }
    }
}
