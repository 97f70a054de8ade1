/*
 * Extension helpers that look up the exk element of a CoroutineContext via exk.w and forward
 * cancel, activity checks and completion handlers to it. The context versions do nothing, or
 * report inactive, when no element is present, while requireJob throws IllegalStateException
 * instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public fun Job(parent: exk? = null): aq6 = gxk(parent)

public fun CoroutineContext.cancel(cause: CancellationException? = null) {
    this[exk.w]?.c(cause)
}

public fun exk.cancel(message: String, cause: Throwable? = null): Unit =
    c(pvf.a(message, cause))

public suspend fun exk.cancelAndJoin() {
    exk.a.a(this, null, 1, null)
    f()
}

public fun exk.handleOnCompletion(handle: uae): uae =
    r(kbe(handle))

public fun CoroutineContext.ensureActive() {
    this[exk.w]?.ensureActive()
}

public fun exk.ensureActive(): Unit {
    if (!a()) throw g()
}

public fun CoroutineContext.requireJob(): exk =
    checkNotNull(this[exk.w]) { "Current context doesn't contain Job in it: $this" }

public val CoroutineContext.isActive: Boolean
    get() = this[exk.w]?.a() == true
