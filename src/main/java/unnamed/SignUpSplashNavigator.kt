/*
 * Opens the sign-up splash screen from any activity. It builds a splash intent, logs an onboarding
 * start event, wraps the splash intent in an outer intent carrying a "welcome" flow session and
 * request code 4, copies tracking data from the current activity's intent, and starts it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.analytics.tracking.TrackingEvent
import com.twitter.onboarding.ocf.signup.SignUpSplashContentViewArgs

object SignUpSplashNavigator {

    @JvmStatic
    fun launchSplash(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TOP is set on both the inner splash intent and the outer intent.
        val signUpSplashIntent = ContentViewArgsIntentFactory.get()
            .newIntent(activity, SignUpSplashContentViewArgs)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        Analytics.log(ClientEventLog(EventName.create("onboarding", "splash_screen", "welcome", "request", "start")))
        val shareViewIntent = ShareIntentFactory.ShareIntentBuilder(activity)
            .setSession(
                FlowRequest.Builder()
                    .setFlowName("welcome")
                    .build()
            )
            .setIntent(signUpSplashIntent)
            .setRequestCode(4)
            .build()
            .createIntent()
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Tracking data must be copied before startActivity so the launched screen receives it.
        TrackingEvent.copyTrackingData(shareViewIntent, activity.getIntent())
        activity.startActivity(shareViewIntent)
    }
}
