/*
 * Closed set of effects: finish the activity, flagging whether modules changed; show an error
 * toast by message id; launch a configure flow for a module type; or dismiss.
 */
package unnamed

import com.twitter.business.model.phone.PreviewOpenTimesData

sealed class LaunchEffect {

    data class FinishActivity(val areModulesUpdated: Boolean = false) : LaunchEffect()

    data class ShowErrorToast(val messageId: Int) : LaunchEffect()

    data class LaunchConfigureFlow(
        val type: ModuleId,
        val moduleData: ModuleData? = null,
        val moduleId: String? = null,
        val visibleOnCreation: Boolean = false,
        val previewOpenTimesData: PreviewOpenTimesData? = null
    ) : LaunchEffect()

    object Dismiss : LaunchEffect()
}
