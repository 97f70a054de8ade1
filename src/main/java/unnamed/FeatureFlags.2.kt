package unnamed

object FeatureFlags {

    /**
     * Whether toast notifications are shown during the toast cool down period.
     */
    @JvmStatic
    fun areToastNotificationsShownDuringCoolDown(): Boolean {
        // The second argument, false, is the default passed to the switch lookup.
        return FeatureSwitches.get().getBoolean(
            "af_ui_toast_show_notifications_during_cool_down",
            false
        )
    }
}
