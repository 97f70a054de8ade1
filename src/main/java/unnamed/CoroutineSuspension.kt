/*
 * Exposes the coroutine suspended marker through a static getter callable from Java.
 */
package unnamed

internal open class CoroutineSuspension : CoroutineUtils() {
    companion object {
        @JvmStatic
        fun getCOROUTINE_SUSPENDED(): Any = CoroutineState.COROUTINE_SUSPENDED
    }
}
