package unnamed

import android.app.Activity

class ProfessionalCategoryLauncher(private val activity: Activity) {
    fun openCategoryEditor() {
        activity.startActivityForResult(
            ShareIntentFactory.Builder(activity)
                .setSession(
                    FlowRequest.Builder()
                        .setFlowName("update_professional_category")
                        .build()
                )
                .build()
                .intent,
            4838
        )
    }

    companion object Companion
}
