/*
 * Sends UI actions through one shared subject, and each event property gives a stream of just one
 * action kind. Callers push actions with onAction, and subscribers pick the property for the kind
 * they handle.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

class ActionDispatcher2 {
    private val subject = PublishSubject.create<Action>()

    /**
     * Each access builds a new filtered stream, and the cast only ever sees values that already
     * passed the type check.
     */
    val appClosedEvents: Observable<Action.AppClosed>
        get() = subject.filter { it is Action.AppClosed }.map { it as Action.AppClosed }

    val leaveSpaceEvents: Observable<Action.LeaveSpace>
        get() = subject.filter { it is Action.LeaveSpace }.map { it as Action.LeaveSpace }

    val muteMicEvents: Observable<Action.MuteMic>
        get() = subject.filter { it is Action.MuteMic }.map { it as Action.MuteMic }

    val togglePlaybackEvents: Observable<Action.TogglePlayback>
        get() = subject.filter { it is Action.TogglePlayback }.map { it as Action.TogglePlayback }

    /**
     * The action reaches the subscribers of the matching event property, while the other
     * properties filter it out.
     */
    fun onAction(action: Action) {
        subject.onNext(action)
    }

    sealed class Action {
        object LeaveSpace : Action()
        object AppClosed: Action()
        object MuteMic : Action()
        object TogglePlayback : Action()
    }
}
