/*
 * Each click method builds one event and pushes it into a single PublishSubject. actionStream
 * hands that subject to the view model typed as a plain Observable, so readers can't push events
 * of their own. A PublishSubject keeps nothing, so events sent before the view model subscribes
 * are lost.
 */
package unnamed

import com.twitter.business.model.hours.IntervalPosition
import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Turns the business hours screen's clicks into [HoursEvent]s, which its view model reads from
 * [actionStream].
 */
class BusinessHoursActionDispatcher {

    private val events: PublishSubject<HoursEvent> = PublishSubject.create()

    internal fun actionStream(): Observable<HoursEvent> = events

    /**
     * Start and end clicks carry the same day, interval index and time; only the position field
     * tells the view model which end of that interval to change.
     */
    fun onStartTimeClicked(day: DayOfWeek, intervalIndex: Int, time: HourMinute) =
        events.onNext(HoursEvent.TimeClicked(day, intervalIndex, time, IntervalPosition.START))

    fun onEndTimeClicked(day: DayOfWeek, intervalIndex: Int, time: HourMinute) =
        events.onNext(HoursEvent.TimeClicked(day, intervalIndex, time, IntervalPosition.END))

    /**
     * intervalIndex picks which of the day's intervals to drop.
     */
    fun onRemoveClicked(day: DayOfWeek, intervalIndex: Int) =
        events.onNext(HoursEvent.RemoveHourClicked(day, intervalIndex))

    fun dispatchHoursType(type: HoursTypeSelection) = events.onNext(HoursEvent.HoursTypeToggled(type))

    /** Leaving the screen by back cancels the edit. */
    fun onBack() = events.onNext(HoursEvent.CancelClicked)
}
