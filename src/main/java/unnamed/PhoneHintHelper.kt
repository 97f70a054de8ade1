package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest

object PhoneHintHelper {
    /**
     * The hint launch and the result subscription must use this same request code.
     */
    private const val PHONE_HINT_REQUEST_CODE = 1991

    /**
     * Triggers a phone hint flow, which presents the user with a phone number picker
     */
    @JvmStatic
    fun requestPhoneHint(activity: Activity) {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        // The picker result returns through the activity's result with this request code, where
        // listenForPhoneNumber picks it up.
        activity.startIntentSenderForResult(
            b08.a(activity).z(hintRequest).intentSender,
            PHONE_HINT_REQUEST_CODE,
            null,
            0,
            0,
            0
        )
    }

    /**
     * Calls onPhoneNumberResultListener with the user's selected phone number from the phone hint
     * picker, if available.
     *
     * @param onPhoneNumberResultListener a listener to receive the phone number selected by the user
     * @param eventObservable the event source for the containing screen
     */
    @JvmStatic
    fun listenForPhoneNumber(
        onPhoneNumberResultListener: PhoneNumberResultListener,
        eventObservable: EventSource<ActivityResult>
    ) {
        // Only results carrying PHONE_HINT_REQUEST_CODE reach this block. Non-OK results, missing
        // data or a missing credential are silently ignored, so the listener may never be called.
        ActivityResultObservers.subscribeActivityResult(
            eventObservable,
            PHONE_HINT_REQUEST_CODE
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val credentialData: Intent? = activityResult.data
                val credential: Credential? = if (credentialData == null) {
                    null
                } else {
                    credentialData.getParcelableExtra(
                        "com.google.android.gms.credentials.Credential"
                    )
                }
                credential?.id?.let { number ->
                    onPhoneNumberResultListener.onPhoneNumberResult(number)
                }
            }
        }
    }

    interface PhoneNumberResultListener {
        fun onPhoneNumberResult(phoneNumber: String)
    }
}
