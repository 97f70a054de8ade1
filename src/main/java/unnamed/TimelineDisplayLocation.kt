/*
 * Names the display locations of the home, profile and search timelines, and maps a timeline type
 * code to one of them, or to the default provider.
 */
package unnamed

public sealed class TimelineDisplayLocation constructor(override val displayLocation: String) : DisplayLocationProvider {
    public object HomeTimeline : TimelineDisplayLocation("TIMELINE_HOME")

    public object ProfileTweetsLocation : TimelineDisplayLocation("PROFILE_TWEETS")

    public object SearchTweetsLocation : TimelineDisplayLocation("SEARCH_TWEETS")

    public companion object {

        @JvmStatic
        public fun fromTimelineType(timeline: Int): DisplayLocationProvider {
            // Checks run in order, so a type that matches several predicates maps to the first
            // one: home, then search, then profile.
            return when {
                ModuleTypes.isHomeTimeline(timeline) -> HomeTimeline
                ModuleTypes.isSearchTimeline(timeline) -> SearchTweetsLocation
                ModuleTypes.isProfileTimeline(timeline) -> ProfileTweetsLocation
                else -> DisplayLocationProvider.DEFAULT
            }
        }
    }
}
