package unnamed

/**
 * Records one throwable as suppressed by another, as the platform's Throwable.addSuppressed does;
 * a throwable is never recorded on itself.
 */
object SuppressedExceptionSupport {
    @JvmStatic
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (cause !== exception) {
            cause.addSuppressed(exception)
        }
    }
}
