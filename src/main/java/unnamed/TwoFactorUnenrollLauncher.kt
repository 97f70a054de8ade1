/*
 * Listens for a chosen two-factor method and starts the two-factor-unenrollment flow from
 * settings. It maps the method to the flow's "method" parameter, builds the flow request and
 * activity intent, and launches it on the held activity.
 */
package unnamed

import android.app.Activity
import java.io.IOException

class TwoFactorUnenrollLauncher(
    private val activity: Activity,
) : EventListener {
    override fun onEvent(method: TwoFactorMethod) {
        // Push, backup-code and old push backup-code methods map to null, so no flow starts for
        // them.
        val methodString = when (method) {
            TwoFactorMethod.SMS -> "sms"
            TwoFactorMethod.TOTP -> "authenticationApp"
            TwoFactorMethod.U2F_SECURITY_KEY -> "securityKey"
            TwoFactorMethod.PUSH -> null
            TwoFactorMethod.BACKUP_CODE -> null
            TwoFactorMethod.OLD_PUSH_BACKUP_CODE -> null
        }

        if (methodString != null) {
            // An IOException raised while building the input, request or intent is reported, and
            // the event is dropped.
            try {
                val input = FlowInput.Builder().setParams(mapOf("method" to methodString)).buildObject()
                val request = FlowRequest.Builder()
                    .setFlowName("two-factor-unenrollment")
                    .setLocation("settings")
                    .setInput(input)
                    .build()
                val intent = FlowActivityArgs.Builder(activity)
                    .setFlowRequest(request)
                    .build()
                    .intent
                activity.startActivity(intent)
            } catch (e: IOException) {
                ErrorReporter.report(e)
            }
        }
    }
}
