/*
 * A coroutine context element that builds an initial state and is told of state changes along with
 * the previous state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface StateRenderer<S : Any?> : CoroutineContext.Element {
    fun createInitialState(context: CoroutineContext): S

    fun onStateChanged(context: CoroutineContext, oldState: S)
}
