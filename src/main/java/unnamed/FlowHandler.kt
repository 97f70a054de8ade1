/*
 * Declares handlers that test a flow and build its step continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

public abstract class FlowHandler<F> {

    public abstract fun matchesFlow(flow: F): Boolean

    public abstract fun createSteps(flow: F): Array<Continuation<Unit>>

}
