/*
 * Copier that never produces a copy; every invocation returns null.
 */
package unnamed

internal object NullExceptionCopier : (Throwable) -> Throwable? {
    private fun copy(e: Throwable): Throwable? {
        return null
    }

    override fun invoke(e: Throwable): Throwable? {
        return copy(e)
    }
}
