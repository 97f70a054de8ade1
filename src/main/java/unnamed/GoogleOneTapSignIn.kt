/*
 * Runs a Google One Tap sign-in from an activity. play starts the request built from the config
 * unless skipped and launches the returned intent sender under REQUEST_CODE_ONETAP. It also
 * subscribes to activityResultObservable for that code, and handleOneTapResult maps the result to
 * onSuccess with an ID token, onCancel or onFailure. whenReady signs the client out. Sign-out and
 * result handling report dialog events through ocfEventReporter.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.twitter.onboarding.ocf.analytics.OcfEventReporter

class GoogleOneTapSignIn(
    private val activity: Activity,
    signInClientFactory: Mapper2<Activity, SignInClient>,
    private val activityResultObservable: EventSource<ActivityResult>,
    private val signInRequest: SignInRequest,
    private val ocfEventReporter: OcfEventReporter
) : MediaPlaybackController {

    private val oneTapClient: SignInClient = signInClientFactory.create(activity)

    override fun whenReady(onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        oneTapClient.signOut()
                .addOnSuccessListener(activity) { onSuccess() }
                .addOnFailureListener(activity) { e ->
                    onFailure(e)
                }
        // Reported as soon as sign-out starts, before either listener has run, so it is logged
        // whatever the outcome.
        ocfEventReporter.reportEvent(
            ClientEventLog(
                EventName(
                    "onboarding",
                    "splash_screen",
                    "one_tap",
                    "dialog",
                    "sign_out"
                )
            )
        )
    }

    override fun play(
            googleOneTapConfig: GoogleOneTapConfig,
            onSuccess: (GoogleSsoResult) -> Unit,
            onFailure: (Exception) -> Unit,
            onCancel: () -> Unit,
            skipped: Boolean
    ) {
        // When skipped, no dialog is launched here, but the result subscription below is still
        // made, so a result with this request code arriving later is still handled.
        if (!skipped) {
            oneTapClient.beginSignIn(signInRequest.build(googleOneTapConfig))
                    .addOnSuccessListener(activity) { result -> handleSignInResult(result, onFailure) }
                    .addOnFailureListener(activity) { e -> onFailure(e) }
        }

        // Subscribes with REQUEST_CODE_ONETAP, the same code used to launch the intent sender, and
        // forwards the result's data intent to handleOneTapResult.
        ActivityResultObservers.subscribeActivityResult(activityResultObservable, REQUEST_CODE_ONETAP) { result ->
            handleOneTapResult(result.data, oneTapClient, onSuccess, onFailure, onCancel)
        }
    }

    private fun handleSignInResult(result: BeginSignInResult, onFailure: (Exception) -> Unit) {
        try {
            // Launches the One Tap UI, whose result returns under REQUEST_CODE_ONETAP; only a
            // SendIntentException is caught and passed to onFailure.
            activity.startIntentSenderForResult(result.pendingIntent.intentSender, REQUEST_CODE_ONETAP, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            onFailure(e)
        }
    }

    fun handleOneTapResult(data: Intent?,
                           oneTapClient: SignInClient,
                           onSuccess: (GoogleSsoResult) -> Unit,
                           onFailure: (Exception) -> Unit,
                           onCancel: () -> Unit) {
        // The click event is reported for every result, including cancel and failure, before the
        // credential is read.
        ocfEventReporter.reportEvent(
            ClientEventLog(
                EventName(
                    "onboarding",
                    "splash_screen",
                    "one_tap",
                    "dialog",
                    "click"
                )
            )
        )
        try {
            val googleIntentDataTrustedDeviceRecord = oneTapClient.getSignInCredentialFromIntent(data)
            val idToken = googleIntentDataTrustedDeviceRecord.googleIdToken
            val username = googleIntentDataTrustedDeviceRecord.id
            val password = googleIntentDataTrustedDeviceRecord.password
            // An ID token wins even when a password is also present; onSuccess runs before the
            // account_click event is reported.
            if (idToken != null) {
                onSuccess(GoogleSsoResult(idToken))
                ocfEventReporter.reportEvent(
                    ClientEventLog(
                        EventName(
                            "onboarding",
                            "splash_screen",
                            "one_tap",
                            "dialog",
                            "account_click"
                        )
                    )
                )
            } else if (password != null) {
                // A saved password without an ID token is still treated as failure.
                DebugLog.log("Google_One_Tap", "Got password.")
                onFailure(IllegalStateException("No ID token found"))
            } else {
                onFailure(IllegalStateException("No ID token or password found"))
            }
        } catch (e: ApiException) {
            val errorCode = e.statusCode
            // CANCELED means the dialog was closed and goes to onCancel instead of onFailure; all
            // other codes, including NETWORK_ERROR, reach onFailure and differ only in the log
            // message.
            when (errorCode) {
                CommonStatusCodes.CANCELED -> {
                    DebugLog.log("Google_One_Tap", "One-tap dialog was closed.")
                    onCancel()
                }
                CommonStatusCodes.NETWORK_ERROR -> {
                    onFailure(e)
                    DebugLog.log("Google_One_Tap", "One-tap encountered a network error.")
                }
                else -> {
                    onFailure(e)
                    DebugLog.log("Google_One_Tap", "Couldn't get credential from result." +
                            " (${e.localizedMessage})")
                }
            }
        }
    }

    companion object {
        // Request code used to start the one-tap intent and to match its result.
        private const val REQUEST_CODE_ONETAP = 2
    }
}
