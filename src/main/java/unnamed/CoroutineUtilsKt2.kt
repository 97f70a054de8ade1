@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a coroutine for this function with [receiver]; it starts when the returned continuation is resumed.
 */
public fun <R, T> (suspend R.() -> T).createCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    SafeContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Creates and immediately starts a coroutine for this function with [receiver].
 */
public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    // Unlike createCoroutine, this has no SafeContinuation wrapper. The coroutine is resumed at
    // once through its interceptor, so its first step runs on that dispatcher.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(kotlin.Result.success(Unit))
}
