/*
 * Runs notification setup once, at construction. If the current user's dialog handler can show a
 * dialog and signals are enabled for the sole logged-in account, it logs initialization, schedules
 * a reminder and cancels it when none is reported. Otherwise it resets NotificationHelper and logs
 * deinitialization for all logged-in users.
 */
package unnamed

import android.content.Context

class NotificationsSetup(
    private val context: Context,
    userManager: UserManager,
    private val appConfig: AppConfig2,
    notificationsSettingsChecker: UserScopedLookup<NotificationsDialogHandler>
) {

    private val maxAccountsForNotifications: Int
        get() = if (!appConfig.isPushEnabled && !appConfig.isDebugBuild) 5 else 0

    init {
        NotificationHelper.initialize(context)
        val allLoggedIn = userManager.allLoggedIn
        if (notificationsSettingsChecker[userManager.currentUser].canShowDialog() && SignalsFeatureChecker.isSignalsEnabledForSoleAccount(allLoggedIn)) {
            MessageOpenbackTracker.logMessagesInitialized(userManager.allLoggedIn)
            NotificationHelper.scheduleReminder(maxAccountsForNotifications)
            if (!NotificationHelper.hasReminder()) {
                NotificationHelper.cancelReminder()
            }
        } else {
            NotificationHelper.reset()
            MessageOpenbackTracker.logMessagesDeinitialized(allLoggedIn)
        }
    }
}
