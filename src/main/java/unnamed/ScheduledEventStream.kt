/*
 * Observers of this NotificationInfo stream receive items on the given scheduler, while submission
 * goes straight to the superclass.
 */
package unnamed

import io.reactivex.Observable
import unnamed.Scheduler

class ScheduledEventStream(private val scheduler: Scheduler) : ReactiveSubject<NotificationInfo>(), ItemSource {
    override fun observeItems(): Observable<NotificationInfo> = super.observeItems().observeOn(scheduler)

    override fun submitItem(event: NotificationInfo) = super.submitItem(event)
}
