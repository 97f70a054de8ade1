/*
 * Suspending scope for pointer handlers: it awaits events for a pass, Main by default, and runs
 * blocks under a time limit, with a nullable-result variant.
 */
package unnamed

interface PointerInputScope : UnitConverter {
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerInputScope.() -> T): T

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend PointerInputScope.() -> T): T?

    suspend fun awaitPointerEvent(pass: EventPass = EventPass.Main): PointerEvent

    val size: Long

    val currentTimeMillis: Long

    val currentEvent: PointerEvent

    val viewConfiguration: SizedLayoutProvider
}
