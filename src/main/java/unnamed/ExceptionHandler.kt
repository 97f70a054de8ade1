/*
 * Declares a coroutine context element that handles exceptions, with its companion object serving
 * as the key for finding it in a context.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandler : CoroutineContext.Element {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(ctx: CoroutineContext, ex: Throwable)

    companion object Default : CoroutineContext.Key<ExceptionHandler>
}
