/*
 * A handler that, whatever cause invoke4 gets, resumes the stored continuation with Outcome5.wrap
 * of the unit value.
 */
package unnamed

import kotlin.coroutines.Continuation

private class ResumeOnCancel(private val continuation: Continuation<in UnitValue>) : JobBoundHandler() {
    override fun invoke4(cause: Throwable?) {
        continuation.resumeWith(Outcome5.wrap(UnitValue.INSTANCE))
    }
}
