/*
 * Provides a composable hook that reacts to an AsyncResultHandler's results, plus a navigator that
 * discards every request. onResult subscribes inside a DisposableEffect and relays idle and
 * success results into coroutines on the composition's scope. It disposes the subscription when
 * the effect leaves. The no-op navigator hands out result handlers whose stream never emits, so an
 * onResult attached to one never runs its callbacks.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * Starts observing the [AsyncResultHandler]: [onSuccess] is launched for every successful result and
 * [onCleanup], if given, for an idle result. The subscription is disposed when the effect leaves the composition.
 */
@SuppressLint("ComposableNaming")
@Composable
fun <A, R> AsyncResultHandler<A, R>.onResult(
    onCleanup: (suspend () -> Unit)? = null,
    onSuccess: suspend (R) -> Unit
) {
    // The scope is tied to the composition, so launched callbacks are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()

    // Keying on the handler and scope restarts the subscription whenever either changes, disposing
    // the old one first.
    DisposableEffect(this, coroutineScope) {
        val result = this@onResult.observeResults()
            .subscribeBy { result ->
                if (result == Result.Idle) {
                    // An idle result runs onCleanup only when one was given; a result that is
                    // neither idle nor a success is ignored.
                    if (onCleanup != null) {
                        coroutineScope.launch { onCleanup() }
                    }
                } else if (result is Result.Success) {
                    // Each success launches its own coroutine, so suspending handlers for
                    // successive results can overlap.
                    coroutineScope.launch { onSuccess.invoke(result.value) }
                }
            }

        onDispose { result.dispose() }
    }
}

// Navigator that ignores every request, created on first use.
private val noOpNavigationDispatcher: Lazy<NoOpNavigationDispatcher> =
    lazy(LazyThreadSafetyMode.NONE) { NoOpNavigationDispatcher() }

/**
 * Navigator that ignores all requests; the result handlers it creates never emit.
 */
private class NoOpNavigationDispatcher : Navigator<Any> {
    /**
     * Every factory below returns a fresh, never-emitting handler, whatever the result type or
     * disambiguator.
     */
    private fun <A, R> createResult() = NeverNavigationRequest<A, R>()

    override fun <A : DmInboxContract, R : ResultType> createCallback(
        resultType: Class<R>,
        disambiguator: String
    ): AsyncResultHandler<A, R> = createResult()

    override fun <A : DmInboxContract, R : ResultType> createCallbackFor(resultType: Class<R>): AsyncResultHandler<A, R> = createResult()

    override fun <A : ScreenArgs, R : Any> createResultCallback(
        resultType: Class<R>,
        resultExtractor: ResultParser<R>,
        disambiguator: String
    ): AsyncResultHandler<A, R> = createResult()

    override fun <A : ScreenArgs, R : Any> createExtractorCallback(
        resultType: Class<R>,
        resultExtractor: ResultParser<R>
    ): AsyncResultHandler<A, R> = createResult()

    override fun dispatch(args: DmInboxContract, options: NavigationOptions) {}

    override fun dispatch(args: DmInboxContract, owner: UserIdentifier, options: NavigationOptions) {}

    override fun dispatch(args: ScreenArgs, options: NavigationOptions) {}

    override fun release() {}

    class NeverNavigationRequest<A, R> : AsyncResultHandler<A, R> {
        override fun observeResults(): Observable<Result<R>> {
            // The stream neither emits nor completes, so subscribers receive nothing.
            return Observable.never()
        }

        override fun request(args: A, owner: UserIdentifier) {}

        override fun cancel(args: A) {}
    }
}
