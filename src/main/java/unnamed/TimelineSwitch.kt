package unnamed

/** The home screen's timelines that a user switches between: the ranked Home one and the Latest (newest first) one. */
enum class TimelineSwitch(val shortName: String) {
    TOP("home"),
    LATEST("latest");

    companion object {
        /** The timeline shown until the user picks another. */
        @JvmField
        val DEFAULT_TIMELINE = TOP
    }

    /** Whether the switch between the two timelines is offered. */
    object Feature {
        @JvmStatic
        fun isEnabled(): Boolean = true
    }
}
