/*
 * When invoked with any Throwable, or none, calls u() on the wrapped node; toString names that
 * node.
 */
package unnamed

internal class RemoveOnCancelHandler(private val node: kotlinx.coroutines.internal.b) : li2() {
    override fun a(e: Throwable?) {
        node.u()
    }

    override fun invoke(e: Throwable?) {
        a(e)
    }

    override fun toString(): String {
        return "RemoveOnCancel[$node]"
    }
}
