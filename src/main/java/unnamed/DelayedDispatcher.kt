/*
 * A sealed base combining Dispatcher2 and pvd, whose subclasses expose a DelayedDispatcher.
 */
package unnamed

internal sealed class DelayedDispatcher : Dispatcher2(), pvd {

    abstract val dispatcher: DelayedDispatcher

}
