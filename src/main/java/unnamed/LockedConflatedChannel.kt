/*
 * A channel buffer that keeps at most one pending value in a slot guarded by a ReentrantLock, with
 * dg.a marking the slot as empty. Sending hands the element straight to a receiver from r() while
 * the slot is empty, and otherwise overwrites the slot. F() takes the value and empties the slot
 * again, and B clears the slot before calling the parent.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.UndeliveredElementException

open class LockedConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?,
) : cg<E>(onUndeliveredElement) {
    protected final override fun y(): Boolean = false
    protected final override fun z(): Boolean = value === dg.a

    private val lock = ReentrantLock()
    private var value: Any? = dg.a

    @Suppress("UNCHECKED_CAST")
    private fun swapValue(element: Any?): UndeliveredElementException? {
        val old = value
        // A displaced non-empty value goes to u6r.d together with b when b is set. The result is
        // returned rather than thrown so each caller decides when to throw it.
        val failed = if (old !== dg.a) b?.let { u6r.d(it, old as E, null) } else null
        value = element
        return failed
    }

    override fun B(wasClosed: Boolean) {
        var failed: UndeliveredElementException?
        lock.withLock {
            failed = swapValue(dg.a)
        }

        // The slot is cleared first, and any failure from the discarded value is rethrown only
        // after super.B has finished.
        super.B(wasClosed)
        failed?.let { throw it }
    }

    override fun F(): Any? {
        lock.withLock {
            val value = this.value
            // When the slot is empty, F() falls back to i(), and to dg.d if that is null.
            if (value === dg.a) return i() ?: dg.d
            this.value = dg.a
            return value
        }
    }

    override fun g(): String = "(value=$value)"

    // Hands the element to a waiting receiver when the buffer is empty; otherwise keeps it as the latest value.
    // The receiver is resumed after the lock is released.
    override fun o(element: E): Any? {
        val receive = lock.withLock {
            i()?.let { return it }

            if (value === dg.a) {
                // The loop only runs while the slot is empty. A zq5 candidate is returned as is, a
                // candidate whose g call gives null is skipped, and the first one that gives a
                // token is resumed once the lock is released.
                while (true) {
                    val candidate = r() ?: break
                    if (candidate is zq5<*>) return candidate
                    val token = candidate.g(element, null) ?: continue
                    if (ekd.a() && token !== qq4.a) throw AssertionError()
                    return@withLock candidate
                }
            }
            // No receiver was taken, so the element replaces the stored one. A failure from the
            // old value is thrown after the slot has been updated.
            swapValue(element)?.let { throw it }
            return dg.b
        }
        receive.f(element)
        return receive.b()
    }

    override fun x(receive: zgv<in E>): Boolean {
        // Registration runs under the same lock as o and F, so it cannot interleave with a send or
        // a take.
        lock.withLock { return super.x(receive) }
    }
}
