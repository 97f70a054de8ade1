package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * True when no pointer in the current event is pressed.
 */
fun PointerInputScope.allPointersUp(): Boolean = currentEvent.changes.none { it.pressed }

suspend fun PointerInputScope.awaitAllPointersUp() {
    if (allPointersUp()) {
        // Optimize for case where pointer is already up
        return
    }
    // Reads on the Final pass until an event arrives with no pointer pressed.
    do {
        val events = awaitPointerEvent(PointerEventPass.Final).changes
    } while (events.any { it.pressed })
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
            // A gesture block cancelled while the job is still active waits for pointers and
            // continues; once the job is inactive, the cancellation is rethrown.
            try {
                block()
            } catch (heyThatsOk: CancellationException) {
                // While still active, wait for all pointers to be up and keep detecting.
                if (job.isActive) {
                    awaitAllPointersUpScope()
                    continue
                } else {
                    throw heyThatsOk
                }
            }
            try {
                // Runs after every gesture so the next block starts with no pointer
                // pressed.
                awaitAllPointersUpScope()
            } catch (heyThatsOk: CancellationException) {
                if (job.isActive) {
                    // Still wait to make sure that all pointers are up, then keep detecting.
                    awaitAllPointersUpScope()
                } else {
                    // No longer active.
                    throw heyThatsOk
                }
            }
        }
    }
