package unnamed

/** Configuration for the DM notification mute duration. */
object DmMuteDurationConfig {
    @JvmStatic
    fun getMuteDuration(): Int {
        // Evaluated on every call, never cached; 1 is the fallback value.
        return FeatureSwitches.getCurrent().getInt("dm_notification_mute_duration", 1)
    }
}
