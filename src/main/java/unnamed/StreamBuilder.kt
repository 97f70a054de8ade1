/*
 * Configures and starts one reactive stream of results and fans each outcome out to registered
 * listener lists. Callers set the scheduler, enabled flag, cache key and listeners before start,
 * because buildStream reads the settings only when it runs. If the device can retain streams and a
 * cache key is set, start hands the stream to contributeStream; otherwise it subscribes directly
 * and disposes on release. Each outcome goes to the delivery scheduler, then to state listeners,
 * then to the list that matches its kind.
 */
package unnamed

import io.reactivex.Observable

class StreamBuilder<VS : ViewState2, R> constructor(
    private val resultObservable: Observable<R>,
    private val contributeStream: (String, Observable<Outcome4<Any>>) -> Unit,
    private val releaseCompletable: CompletableAction,
    config: MviConfig<VS, *, *>,
) {
    /**
     * While this is null, start always subscribes locally instead of contributing the stream.
     */
    private var cacheKey: String? = null

    private val deliveryScheduler = config.getDeliveryScheduler()

    private var enabled = true
    private var scheduler: Scheduler2 = Scheduler2.getDefault()

    private val completeListeners = mutableListOf<() -> Unit>()
    private val errorListeners = mutableListOf<(Throwable) -> Unit>()
    private val resultListeners = mutableListOf<(R) -> Unit>()
    private val stateListeners = mutableListOf<(Outcome4<R>) -> Unit>()
    private val emissionListeners = mutableListOf<(Outcome4.Failure<VS>) -> Unit>()
    private val finallyListeners = mutableListOf<() -> Unit>()

    /**
     * Each raw result reaches the delivery scheduler before it becomes an outcome, and finally
     * listeners run only on normal completion, not on error or disposal.
     */
    private fun buildStream() = resultObservable
        .applyScheduler(scheduler)
        .doOnNext { result -> deliveryScheduler.onResult(result) }
        .toOutcome(enabled)
        .doOnComplete { runFinallyListeners() }
        .doOnNext { state -> notifyListeners(state) }

    fun start() {
        if (DeviceUtils.canRetainStreams() && cacheKey != null) {
            // This path creates no subscription and no release hook here.
            contributeStream(cacheKey!!, ObjectUtils.cast(buildStream()))
        } else {
            buildStream()
                .subscribe()
                .also { subscription ->
                    releaseCompletable.doOnRelease { subscription.dispose() }
                }
        }
    }

    private fun runFinallyListeners() {
        for (func in finallyListeners) func.invoke()
    }

    private fun notifyListeners(state: Outcome4<R>) {
        deliveryScheduler.onOutcome(state)

        stateListeners.forEach { it.invoke(state) }

        // EmptyOutcome is matched by equality, while success and error outcomes are matched by
        // type; a success passes its content and an error passes its throwable.
        if (state == EmptyOutcome) {
            for (func in completeListeners) func.invoke()
        } else if (state is SuccessOutcome) {
            for (func in resultListeners) func.invoke(state.content)
        } else if (state is ErrorOutcome) {
            for (func in errorListeners) func.invoke(state.error)
        }

        // Failure outcomes are also cast to the VS-typed failure for emission listeners, so one
        // outcome may reach both a kind-specific list and this one.
        if (state is Outcome4.Failure<*>) {
            for (t in emissionListeners) t.invoke(ObjectUtils.cast(state))
        }
    }

    fun doOnResult(onResult: (R) -> Unit) {
        resultListeners += onResult
    }

    /**
     * Registers a listener that is called only for Failure outcomes, not for every state.
     */
    fun doOnState(onState: (Outcome4.Failure<VS>) -> Unit) {
        emissionListeners += onState
    }

    fun doOnNext2(onNext: (Outcome4<R>) -> Unit) {
        stateListeners += onNext
    }

    fun doOnComplete2(onComplete: () -> Unit) {
        completeListeners += onComplete
    }

    fun doOnError(onError: (Throwable) -> Unit) {
        errorListeners += onError
    }

    fun doOnFinally(block: () -> Unit) {
        finallyListeners += block
    }

    /**
     * Read only when start builds the stream, so changing it after start has no effect on that
     * stream.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setCacheKey(key: String?) {
        cacheKey = key
    }

    /**
     * Like the enabled flag, this is applied only to streams built after the call.
     */
    fun setScheduler(scheduler: Scheduler2) {
        this.scheduler = scheduler
    }
}
