package unnamed

/**
 * Interface for tracking app and activity launch events.
 */
interface LaunchEventTracker {
    /**
     * Launch events tracked during the app's launch.
     */
    enum class LaunchEvent {
        APP_INIT_COMPLETE,
        ACTIVITY_INIT_START,
        TIMELINE_CACHE_LOAD_RENDER,
    }

    /**
     * Tracks a launch event.
     */
    fun onEvent(event: LaunchEvent)

    /**
     * Tracks a launch event together with an element.
     */
    fun onEventWithElement(event: LaunchEvent, element: String)

    companion object {
        /**
         * No-op implementation.
         */
        @JvmField
        val NO_OP: LaunchEventTracker = object : LaunchEventTracker {
            override fun onEvent(event: LaunchEvent) {}
            override fun onEventWithElement(event: LaunchEvent, element: String) {}
        }
    }
}
