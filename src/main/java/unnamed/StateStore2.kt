/*
 * Runs a one-way state loop. Intents pushed through getIntent are buffered and passed one by one
 * to the lazily resolved processor, which pushes reducers through getStateRenderer. Reducers are
 * folded onto the current state in order on a dedicated thread, and each resulting Store lands in
 * a BehaviorSubject that getState and getStates read. The plugin dispatcher from config is told
 * about intents, reducers and state changes. Completing releaseCompletable disposes both the
 * reducer chain and the intent subscription.
 */
package unnamed

import android.annotation.SuppressLint
import io.reactivex.Observable
import unnamed.Scheduler
import io.reactivex.subjects.BehaviorSubject

class StateStore2<VS : MviViewState, I : MviIntent>(
    initialState: VS,
    private val releaseCompletable: CompletableAction,
    processorLazy: ValueProvider3<(I) -> Unit>,
    config: MviConfig<VS, I, *>
) : MviViewModel2<VS, I> {

    private val initialState: VS = initialState
    private val stateObservable: Observable<VS>
    /**
     * The getter asks processorLazy on every intent rather than once at construction.
     */
    private val intentProcessor: (I) -> Unit
        get() = processorLazy.getValue()
    private val processorLazy: ValueProvider3<(I) -> Unit>
    private val intentConsumer: (I) -> Unit = { intent -> intentRelay.onNext(intent) }
    private val stateUpdateConsumer: (ContextualReducer<VS>) -> Unit = { state ->
        reducerRelay.onNext(state)
    }
    @SuppressLint("DisallowedMethod")
    private val scheduler: Scheduler = Schedulers.newThread()
    private val stateLogger: PluginDispatcher<VS, I, *> = config.getStore()
    private val stateContainer = Store(initialState, MviProcessorContext())

    private val intentRelay = BufferingSubject.create<I>()
    private val reducerRelay = BufferingSubject.create<ContextualReducer<VS>>()
    /**
     * Seeded with the initial Store, so getState and new subscribers see initialState before any
     * reducer runs.
     */
    private val stateRelay = BehaviorSubject.createDefault(stateContainer)
    private val stateUpdates: Observable<Store<VS>>

    init {
        this.processorLazy = processorLazy
        // Because of distinctUntilChanged, a reducer that returns an equal state updates the relay
        // but emits nothing on getStates.
        stateObservable = attachStatePlugins(
            stateRelay
                .map { it.getState() }
                .distinctUntilChanged()
        )
        stateUpdates = reducerRelay
            .observeOn(scheduler)
            .doOnNext { stateLogger.onReducerReceived(it) }
            .scan(stateContainer,
                { container, update ->
                    val previousState = container.getState()
                    val newState = update.getReducer().invoke(previousState)
                    stateLogger.onStateReduced(previousState, update, newState)
                    // Run-after-reducer callbacks fire on the reducer thread with the new state,
                    // before that state is delivered.
                    update.getProcessorContext().getRunAfterReducerQueue().forEach {
                        it.invoke(newState)
                    }
                    return@scan Store(newState, update.getProcessorContext())
                })
            .observeOn(config.getDeliveryScheduler())
            .replay(1)
            .autoConnect(0) { disposable -> releaseCompletable.onCompleteRun { disposable.dispose() } }
        // doAfterNext runs the run-after queue only once stateRelay holds the new Store, so those
        // callbacks see it through getState.
        stateUpdates.doAfterNext { container ->
            container.getProcessorContext().getRunAfterQueue().forEach { it.invoke(container.getState()) }
            stateLogger.onStateUpdated(container)
        }.subscribe(stateRelay)
        val intentDisposable = intentRelay
            .doOnNext { stateLogger.onIntentReceived(it) }
            .subscribeBy(
                onError = ErrorReporter::log,
                onNext = { safeProcessIntent(it) }
            )
        releaseCompletable.onCompleteRun { intentDisposable.dispose() }
    }

    private fun safeProcessIntent(intent: I) {
        // Catching every Throwable keeps one failing intent from ending the intent subscription,
        // so later intents are still processed.
        try {
            intentProcessor(intent)
        } catch (e: Throwable) {
            stateLogger.onIntentFailed(intent)
            ErrorReporter.log(e)
        }
    }

    private fun attachStatePlugins(stateStream: Observable<VS>): Observable<VS> =
        stateStream
            .doOnNext { stateLogger.onViewState(it) }
            .doOnError { stateLogger.onStateError(it) }
            .doOnSubscribe { stateLogger.onStateSubscribed() }
            .doOnComplete { stateLogger.onStateCompleted() }
            .doOnTerminate { stateLogger.onStateTerminated() }
            .doOnDispose { stateLogger.onStateDisposed() }


    /**
     * Returns a function that pushes reducers to be applied to the current [VS]
     */
    override fun getStateRenderer(): (ContextualReducer<VS>) -> Unit = stateUpdateConsumer

    /**
     * Returns the most up to date state
     */
    override fun getState(): VS = stateRelay.value?.getState() ?: initialState

    /**
     * Returns the observable stream of states of the view to subscribe to
     */
    override fun getStates(): Observable<VS> = stateObservable

    /**
     * Returns a function that should be invoked by the view to push intents to the view model
     */
    override fun getIntent(): (I) -> Unit = intentConsumer
}
