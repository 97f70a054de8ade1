/*
 * Extends EventStream of ActivityEvent with methods that return new scoped views keyed by an
 * Activity or a UUID, plus typed Observables for create, destroy, save-instance-state, pause and
 * resume events.
 */
package unnamed

import android.app.Activity
import java.util.UUID

interface ActivityLifecycleEvents : EventStream<ActivityEvent> {
  fun forActivity(activity: Activity): ActivityLifecycleEvents
  fun retain(retainedKey: UUID): ActivityLifecycleEvents

  fun createEvents(): io.reactivex.Observable<OnActivityCreated>
  fun destroyEvents(): io.reactivex.Observable<OnActivityDestroyed>
  fun instanceStateEvents(): io.reactivex.Observable<OnActivitySaveInstanceState>

  fun pauseEvents(): io.reactivex.Observable<OnActivityPaused>
  fun resumeEvents(): io.reactivex.Observable<OnActivityResumed>
}
