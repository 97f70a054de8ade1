/*
 * The default create builds an ImpressionTracker from its arguments. It takes the view from
 * viewHost.content, passes null in one slot, and supplies a fresh ClientEventLog for each call
 * plus the fragment's current scroll direction.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface TimelineViewProvider {
    fun create(
        activity: FragmentActivity,
        association: ScribeAssociation2,
        userManager: UserManager,
        viewHost: Lazy<TimelineItem6>,
        timelineIdentifier: TimelineIdentifier,
        tweetScribeItemBuilder: StatusTimelineProvider,
        viewLifecycle: ViewLifecycle2,
        eventName: String,
        timeline: BaseFragment
    ): ImpressionTracker {
        return ImpressionTracker(
            activity,
            association,
            userManager,
            tweetScribeItemBuilder,
            viewHost.content.view,
            null,
            timelineIdentifier,
            { ClientEventLog() },
            eventName,
            viewLifecycle,
            timeline.scrollDirection
        )
    }
}
