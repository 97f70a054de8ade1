/*
 * Republishes view events through a BehaviorSubject, so a new subscriber first gets the latest
 * event, and also reports schedule-edit events to the dispatcher under the audiospace namespace.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class SpaceOpenViewHandler(private val spaceComponentPrefixDispatcher: SpaceComponentPrefixDispatcher) {
    private val viewEvents: BehaviorSubject<ReplayScribeEvents> = BehaviorSubject.create()

    val view: io.reactivex.Observable<ReplayScribeEvents>
        get() = viewEvents

    fun dispatchView(view: ReplayScribeEvents) {
        viewEvents.onNext(view)

        if (view is ReplayScribeEvents.ScheduleEdit) {
            spaceComponentPrefixDispatcher.dispatch(EventNamespace.create("audiospace", "schedule_edit", "", ""))
        }
    }
}
