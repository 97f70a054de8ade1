/*
 * Builds scoped views of an activity lifecycle event stream, plus typed sub-streams over them.
 * scopeToActivity and scopeToRetainedKey each wrap an existing ActivityLifecycleEvents in an
 * anonymous implementation. Its events() narrows the wrapped stream with a predicate and ends at a
 * destroy event. Every typed accessor on a wrapper passes the wrapper itself to the helper
 * functions below, so those accessors read the narrowed stream. Calling forActivity or retain on a
 * wrapper puts another wrapper on top of it.
 */
package unnamed

import android.app.Activity
import java.util.UUID

object ActivityLifecycleEventsDefaults {
  /**
   * Matching uses a key read from the activity rather than the instance. Any activity carrying the
   * same key feeds this stream, and a destroy that is not finishing does not end it.
   */
  fun scopeToRetainedKey(events: ActivityLifecycleEvents, retainedKey: UUID): ActivityLifecycleEvents {
    return object : ActivityLifecycleEvents {
      override fun forActivity(activity: Activity): ActivityLifecycleEvents {
        // Passing this instead of the outer events builds the new scope over this wrapper's
        // stream, not the original one.
        return scopeToActivity(this, activity)
      }

      override fun retain(retainedKey: UUID): ActivityLifecycleEvents {
        return scopeToRetainedKey(this, retainedKey)
      }

      // Only events of activities holding the key; completes once such an activity is finishing.
      override fun events(): io.reactivex.Observable<ActivityEvent> = events
          .filter(RetainerKeyPredicate(retainedKey))
          .events()
          .takeUntil { isRetainedKeyDestroyed(it) }

      /**
       * A destroy whose isFinishing is false passes through as an ordinary event and the stream
       * continues.
       */
      private fun isRetainedKeyDestroyed(event: ActivityEvent) =
          event is OnActivityDestroyed && event.isFinishing

      /**
       * Because this is passed, the ofType step in each helper runs on the scoped, completing
       * stream and not the unscoped one.
       */
      override fun destroyEvents(): io.reactivex.Observable<OnActivityDestroyed> {
        return ActivityLifecycleEventsDefaults.destroyEvents(this)
      }

      override fun instanceStateEvents(): io.reactivex.Observable<OnActivitySaveInstanceState> {
        return ActivityLifecycleEventsDefaults.instanceStateEvents(this)
      }

      override fun resumeEvents(): io.reactivex.Observable<OnActivityResumed> {
        return ActivityLifecycleEventsDefaults.resumeEvents(this)
      }

      override fun createEvents(): io.reactivex.Observable<OnActivityCreated> {
        return ActivityLifecycleEventsDefaults.createEvents(this)
      }

      override fun pauseEvents(): io.reactivex.Observable<OnActivityPaused> {
        return ActivityLifecycleEventsDefaults.pauseEvents(this)
      }

      /**
       * These members hand this wrapper, not the wrapped stream, to LifecycleObservables.
       */
      override fun filter(predicate: (ActivityEvent) -> Boolean): EventStream<ActivityEvent> {
        return LifecycleObservables.observeCondition(this, predicate)
      }

      override fun observeEvent(action: EventAction): io.reactivex.Observable<Any> {
        return LifecycleObservables.observeNoValue(this, action)
      }

      override fun addListener(listener: ValueSink<ActivityEvent>) {
        LifecycleObservables.bindDispatcher(this, listener)
      }

      override val host: EventStreamHost
        get() = LifecycleObservables.ignoreEvents(this)
    }
  }

  /**
   * Matches one instance only. Its stream ends at that instance's first destroy event whatever
   * isFinishing holds, and a later instance of the same screen is not followed.
   */
  fun scopeToActivity(events: ActivityLifecycleEvents, activity: Activity): ActivityLifecycleEvents {
    return object : ActivityLifecycleEvents {
      override fun forActivity(activity: Activity): ActivityLifecycleEvents {
        return scopeToActivity(this, activity)
      }

      override fun retain(retainedKey: UUID): ActivityLifecycleEvents {
        return scopeToRetainedKey(this, retainedKey)
      }

      // Only events of the given activity; completes once it is destroyed.
      override fun events(): io.reactivex.Observable<ActivityEvent> = events
          .filter(ActivityMatchPredicate(activity))
          .events()
          .takeUntil { isActivityDestroyed(it) }

      /**
       * takeUntil emits the matching event before completing, so destroyEvents() on this scope
       * yields at most one item, and that item is the final one.
       */
      private fun isActivityDestroyed(event: ActivityEvent) = event is OnActivityDestroyed

      override fun destroyEvents(): io.reactivex.Observable<OnActivityDestroyed> {
        return ActivityLifecycleEventsDefaults.destroyEvents(this)
      }

      override fun instanceStateEvents(): io.reactivex.Observable<OnActivitySaveInstanceState> {
        return ActivityLifecycleEventsDefaults.instanceStateEvents(this)
      }

      override fun resumeEvents(): io.reactivex.Observable<OnActivityResumed> {
        return ActivityLifecycleEventsDefaults.resumeEvents(this)
      }

      override fun createEvents(): io.reactivex.Observable<OnActivityCreated> {
        return ActivityLifecycleEventsDefaults.createEvents(this)
      }

      override fun pauseEvents(): io.reactivex.Observable<OnActivityPaused> {
        return ActivityLifecycleEventsDefaults.pauseEvents(this)
      }

      override fun filter(predicate: (ActivityEvent) -> Boolean): EventStream<ActivityEvent> {
        return LifecycleObservables.observeCondition(this, predicate)
      }

      override fun observeEvent(action: EventAction): io.reactivex.Observable<Any> {
        return LifecycleObservables.observeNoValue(this, action)
      }

      override fun addListener(listener: ValueSink<ActivityEvent>) {
        LifecycleObservables.bindDispatcher(this, listener)
      }

      override val host: EventStreamHost
        get() = LifecycleObservables.ignoreEvents(this)
    }
  }

  /**
   * Each helper calls events() anew and keeps one event subtype via ofType. Other types are
   * dropped, and completion or error passes through unchanged.
   */
  fun createEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityCreated> {
    return events
        .events()
        .ofType(OnActivityCreated::class.java)
  }

  fun destroyEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityDestroyed> {
    return events
        .events()
        .ofType(OnActivityDestroyed::class.java)
  }

  fun pauseEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityPaused> {
    return events
        .events()
        .ofType(OnActivityPaused::class.java)
  }

  fun resumeEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityResumed> {
    return events
        .events()
        .ofType(OnActivityResumed::class.java)
  }

  fun instanceStateEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivitySaveInstanceState> {
    return events
        .events()
        .ofType(OnActivitySaveInstanceState::class.java)
  }

  /**
   * startEvents and stopEvents have no counterpart in the ActivityLifecycleEvents interface, so
   * they are reached only through these helpers.
   */
  fun startEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityStarted> {
    return events
        .events()
        .ofType(OnActivityStarted::class.java)
  }

  fun stopEvents(events: ActivityLifecycleEvents): io.reactivex.Observable<OnActivityStoppedEvent> {
    return events
        .events()
        .ofType(OnActivityStoppedEvent::class.java)
  }
}
