/*
 * A scope whose exception hook passes its context and the exception to rq7.a and then returns
 * true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

private open class ErrorHandlingScope(
    parentContext: CoroutineContext,
    active: Boolean
) : kg<UnitValue>(
    parentContext,
    true,
    active
) {
    override fun e0(exception: Throwable): Boolean {
        rq7.a(context, exception)
        return true
    }
}
