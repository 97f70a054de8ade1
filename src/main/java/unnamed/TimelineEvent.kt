/*
 * Timeline actions: a call-to-action click carrying a media event, or an empty-timeline event.
 */
package unnamed

sealed class TimelineEvent : ActionType {
    data class CtaClick(val timelineUrl: MediaEvent) : TimelineEvent()
    object EmptyTimelineEvent : TimelineEvent()
}
