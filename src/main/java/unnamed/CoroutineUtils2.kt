/*
 * Starts coroutines through their interceptor with a cancellable resume. If starting throws, it
 * first resumes a given continuation with that failure and then rethrows. startCoroutineCatching
 * resumes an existing Unit continuation, while startCoroutineCancellable first creates one from a
 * receiver function and passes an optional cancellation callback.
 */
package unnamed

import kotlin.coroutines.Continuation

// Resumes the completion with the failure, then rethrows it.
private fun resumeWithFailureAndRethrow(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result2.wrap(failureOf(e)))
    throw e
}

fun Continuation<UnitValue>.startCoroutineCatching(onError: Continuation<*>) {
    try {
        intercepted()
            .resumeCancellableWith(Result2.wrap(UnitValue))
    } catch (e: Throwable) {
        resumeWithFailureAndRethrow(onError, e)
    }
}

fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> UnitValue)? = null) {
    try {
        createUninterceptedCoroutine(receiver, completion).intercepted().resumeCancellableWith(Result2.wrap(UnitValue),
            onCancellation)
    } catch (e: Throwable) {
        resumeWithFailureAndRethrow(completion, e)
    }
}
