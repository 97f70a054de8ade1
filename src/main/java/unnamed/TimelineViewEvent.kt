/*
 * UI event asking timeline views to be notified, carrying a Context.
 */
package unnamed

import android.content.Context

sealed class TimelineViewEvent : UiEvent {
  data class NotifyTimelineViews(val context: Context) : TimelineViewEvent()
}
