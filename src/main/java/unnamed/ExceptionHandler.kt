package unnamed

import java.lang.reflect.InvocationTargetException

interface ExceptionHandler : mq7.b {
    /**
     * Declared so Java callers must handle reflective failures raised while handling.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(ctx: mq7, ex: Throwable)

    companion object Default : mq7.c<ExceptionHandler>
}
