/*
 * Relays submit, cancel and reset actions through one shared emitter. Each trigger method pushes a
 * singleton Action into it, and each observe method filters that same stream down to a single
 * action type with ofType, so observers of one action type never receive the others.
 */
package unnamed

import io.reactivex.Observable

class ActionRelay {

    private val actionSubject = EventEmitter.create<Action>()

    sealed class Action {
        object Submit : Action()

        object Cancel : Action()

        object Reset : Action()
    }

    /**
     * This is the source for all three observe methods, and each one wraps it with its own ofType
     * filter.
     */
    private fun observeActions(): Observable<Action> =
        actionSubject.toObservable()

    fun submit() {
        actionSubject.onNext(ActionRelay.Action.Submit)
    }

    fun cancel() {
        actionSubject.onNext(ActionRelay.Action.Cancel)
    }

    fun observeSubmits(): Observable<ActionRelay.Action.Submit> =
        observeActions().ofType(ActionRelay.Action.Submit::class.java)

    fun observeCancels(): Observable<ActionRelay.Action.Cancel> =
        observeActions().ofType(ActionRelay.Action.Cancel::class.java)

    fun observeResets(): Observable<ActionRelay.Action.Reset> =
        observeActions().ofType(ActionRelay.Action.Reset::class.java)

    fun reset() {
        actionSubject.onNext(ActionRelay.Action.Reset)
    }
}
