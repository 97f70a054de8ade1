/*
 * Starts the flow named update_professional_category from the given activity, wrapped in a share
 * intent session. The result comes back to that activity's onActivityResult with the request code
 * passed here.
 */
package unnamed

import android.app.Activity

class ProfessionalCategoryLauncher(private val activity: Activity) {
    fun openCategoryEditor() {
        activity.startActivityForResult(
            ShareIntentFactory.ShareIntentBuilder(activity)
                .setSession(
                    FlowRequest.Builder()
                        .setFlowName("update_professional_category")
                        .build()
                )
                .build()
                .createIntent(),
            4838
        )
    }

    companion object Companion
}
