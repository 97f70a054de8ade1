/*
 * A FlowSource that also exposes a current value; covariance lets a holder of a subtype stand in
 * for a holder of its supertype.
 */
package unnamed

interface ValueHolder<out T> : FlowSource<T> {
    val value: T
}
