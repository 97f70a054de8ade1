/*
 * Resumes a suspended coroutine from its job's final state, failing it with the cause when the
 * state is CompletedExceptionally and otherwise passing the state cast to the result type.
 */
package unnamed

import kotlin.coroutines.Continuation

private class ContinuationResumeHandler<in T>(
    private val continuation: Continuation<T?>
) : JobBoundHandler() {
    /**
     * The e argument is not read; the outcome comes only from job.state.
     */
    override fun invoke(e: Throwable?) {
        val outcome = job.state
        if (DebugFlags.assertionsEnabled() && outcome is Toggleable2) {
            throw AssertionError()
        }
        when (outcome) {
            is CompletedExceptionally -> {
                continuation.resumeWith(Result.failure(outcome.cause))
            }
            else -> {
                continuation.resumeWith(Result.success(CastUtils.unsafeCast(outcome)))
            }
        }
    }
}
