package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * True when no change in the current event is consumed.
 */
fun PointerInputScope.allPointersUp(): Boolean = currentEvent.changes.none { it.isConsumed }

suspend fun PointerInputScope.awaitAllPointersUp() {
    if (allPointersUp()) {
        // Optimize for case where pointer is already up
        return
    }
    // Reads on the Final pass until an event arrives whose changes are all unconsumed.
    do {
        val events = awaitPointerEvent(PointerEventPass.Final).changes
    } while (events.any { it.isConsumed })
}

suspend fun ViewContext.awaitAllPointersUpScope() {
    withViewScope { awaitAllPointersUp() }
}

/**
 * Runs [block] for each gesture while the coroutine is active, waiting for all pointers to be up
 * after each gesture.
 */
suspend fun ViewContext.forEachGesture(block: suspend ViewContext.() -> Unit) =
    coroutineContext.let { job ->
        while (job.isActive) {
            // Cancellation while the job is still active waits for pointers before rethrowing.
            // Once the job is inactive, the loop ends quietly instead of throwing.
            try {
                block()
            } catch (heyThatsOk: CancellationException) {
                // While still active, wait for all pointers to be up before rethrowing.
                if (job.isActive) {
                    awaitAllPointersUpScope()
                    throw heyThatsOk
                } else {
                    return@let
                }
            }
            try {
                // Runs after every gesture so the next block starts with no consumed changes
                // pending.
                awaitAllPointersUpScope()
            } catch (heyThatsOk: CancellationException) {
                if (job.isActive) {
                    // Still wait to make sure that all pointers are up.
                    awaitAllPointersUpScope()
                    throw heyThatsOk
                } else {
                    // No longer active.
                    return@let
                }
            }
        }
    }
