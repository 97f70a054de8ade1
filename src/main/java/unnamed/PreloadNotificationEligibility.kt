/*
 * Eligibility requires UserManager to report no users. The eligible event is logged on that alone,
 * before the feature switch (default off) is checked.
 */
package unnamed

class PreloadNotificationEligibility(private val userManager: UserManager) {

    fun isPreloadNotificationEligible(): Boolean =
        (userManager.getUsers().isEmpty()).also {
            if (it) {
                Analytics.log(
                    ClientEventLog("external::oem:preload_notification:eligible")
                )
            }
        }.let {
            it && FeatureSwitches.getGlobal().getBoolean("android_enable_preload_notifications_enabled", false)
        }
}
