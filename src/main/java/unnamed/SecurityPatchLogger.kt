/*
 * Logs the device security patch level at construction for each user already logged in, and again
 * for each later login. This only runs on API 23 and above, where Build.VERSION.SECURITY_PATCH
 * exists. The login subscription is disposed when releaseCompletable completes.
 */
package unnamed

import android.os.Build

import com.twitter.util.user.UserIdentifier

class SecurityPatchLogger(
    userManager: UserManager,
    releaseCompletable: CompletableAction
) {
    private val securityPatchKey = "security_patch"
    private val securityPatchLabel = "security patch level"

    /**
     * Event name built from the security_patch key with a version suffix; every event this class
     * sends uses it.
     */
    private val attributes = EventName.fromParts(
        securityPatchKey,
        "",
        "",
        "",
        "version"
    )

    init {
        if (Build.VERSION.SDK_INT >= 23) {
            for (userId in userManager.allLoggedIn) {
                logSecurityPatch(userId)
            }
            val subscription = userManager.observeUserLogins().subscribe { userId ->
                logSecurityPatch(userId)
            }
            releaseCompletable.onCompleteRun { subscription.dispose() }
        }
    }

    private fun logSecurityPatch(userId: UserIdentifier) {
        val scribeItem: ScribeItem = ScribeItem.Builder()
            .setValue(Build.VERSION.SECURITY_PATCH)
            .setLabel(securityPatchLabel)
            .build()
        val logEvent = ClientEventLog(attributes)
        logEvent.addItems(listOf(scribeItem))
        AbstractLogHandler.getInstance().log(userId, logEvent)
    }
}
