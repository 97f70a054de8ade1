package unnamed

import io.reactivex.Observer

/**
 * A view model for a feature.
 *
 * There are three layers to the API:
 * - State: The representation of the data and what should be currently displayed.
 * - Action: Things a user wishes to do, but may not happen.
 * - Effect: Things that should trigger a one-time event.
 */
interface EffectfulViewModel<State, Action, Effect> {
    val state: io.reactivex.Observable<State>
    val effects: io.reactivex.Observable<Effect>
    /**
     * This is the input side, where the view sends Action values. state and effects are outputs.
     */
    val actions: Observer<Action>
}
