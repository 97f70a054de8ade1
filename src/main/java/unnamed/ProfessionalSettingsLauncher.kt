package unnamed

import android.app.Activity
import com.twitter.business.api.ProfessionalSettingsContentViewArgs
import com.twitter.business.api.ProfessionalSettingsContentViewResult

class ProfessionalSettingsLauncher {

    /**
     * Opens the Professional Settings content view through the given [control].
     */
    fun openProfessionalSettings(
        control: AsyncResultHandler<
            ProfessionalSettingsContentViewArgs,
            ProfessionalSettingsContentViewResult
        >
    ) {
        ProfessionalSettingsAnalytics.onProfessionalSettingsOpened()
        control.cancel(ProfessionalSettingsContentViewArgs)
    }

    /** Starts the Edit Profile activity for a result with the given [requestCode]. */
    fun openEditProfile(activity: Activity, requestCode: Int) {
        // The open is recorded before the activity starts, so it is logged even if the launch
        // throws.
        ProfessionalSettingsAnalytics.onEditProfileOpened()
        // The result is delivered to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(
            ProfileIntents.create(
                activity,
                ProfileDestination.EDIT_PROFILE
            ),
            requestCode
        )
    }

    companion object {
        /**
         * Lets Java callers write ProfessionalSettingsLauncher.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): ProfessionalSettingsLauncher =
            ServiceLocator.getInstance().getHost()
    }
}
