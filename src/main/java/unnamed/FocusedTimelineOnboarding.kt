/*
 * Reads the onboarding likes threshold from feature switches, defaulting to 5.
 */
package unnamed

object FocusedTimelineOnboarding {

    val likesThreshold: Int
        get() = FeatureSwitches.current().getInt(
            "focused_timeline_actions_onboarding_likes",
            5
        )
}
