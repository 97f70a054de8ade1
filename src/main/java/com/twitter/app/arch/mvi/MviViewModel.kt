package com.twitter.app.arch.mvi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import unnamed.CompletableAction
import unnamed.IntentProcessorRegistry
import unnamed.IntentTransformerDelegate
import unnamed.MapValue

/**
 * A screen's view model in the model-view-intent loop. It holds the view state, which only
 * reducers change (setState { copy(...) }) and observers receive, each new state once; it routes
 * each intent to the handler that its weaver block registered for the intent's class; and it emits
 * one-off effects to whoever observes them. Everything it subscribes to is disposed, and its
 * streams complete, when releaseCompletable completes.
 *
 * View models name these steps in several ways; the other names hand on to setState, withState,
 * emitEffect and processIntent.
 */
abstract class MviViewModel<VS : Any, I : Any, SE>(
    releaseCompletable: CompletableAction,
    initialState: VS
) : MapValue {

    @Volatile
    private var state: VS = initialState
    private val stateSubject: BehaviorSubject<VS> = BehaviorSubject.createDefault(initialState)
    private val effectSubject: PublishSubject<SE & Any> = PublishSubject.create()
    private val subscriptions = CompositeDisposable()
    private val lock = Any()

    /** The handlers of the view model's intents, declared with `by weaver { ... }`; none by default. */
    open val intents: IntentProcessorRegistry<I> by lazy { IntentProcessorRegistry<I>() }

    /** The registry that intents are routed through; view models that keep theirs under another name override this. */
    open fun intentRegistry(): IntentProcessorRegistry<I> = intents

    private val intentDispatcher: (I) -> Unit by lazy { intentRegistry().createIntentDispatcher() }

    init {
        releaseCompletable.onCompleteRun {
            subscriptions.dispose()
            stateSubject.onComplete()
            effectSubject.onComplete()
        }
    }

    /** `override val intents by createStore { ... }`: see weaver. */
    fun createStore(block: IntentProcessorRegistry<I>.() -> Unit = {}): IntentTransformerDelegate<I> =
        IntentTransformerDelegate(block)

    /** The state now. */
    val currentState: VS
        get() = state

    /** The states, the current one first, then each change. */
    fun state(): Observable<VS> = stateSubject

    fun stateObservable(): Observable<VS> = state()

    open fun stateStream(): Observable<VS> = state()

    /** Reads the state now, for those that hold on to the view model's state. */
    fun stateHolder(): StateHolder<VS> = StateHolder { state }

    /** The effects emitted from now on. */
    fun effects(): Observable<SE & Any> = effectSubject

    /**
     * Applies reducer to the current state; reducers run one at a time, and a state that differs
     * from the last goes to the observers.
     */
    fun setState(reducer: VS.() -> VS) {
        synchronized(lock) {
            val previous = state
            state = reducer(previous)
            if (state != previous) {
                stateSubject.onNext(state)
            }
        }
    }

    /** Runs block with the current state. */
    fun withState(block: (VS) -> Unit) {
        block(currentState)
    }

    fun emitEffect(effect: SE & Any) {
        effectSubject.onNext(effect)
    }

    /** Hands intent to the handler registered for its class. */
    fun processIntent(intent: I) {
        intentDispatcher(intent)
    }

    /** Processes each intent of intents until the view model is released. */
    fun bindIntents(intents: Observable<out I>) {
        subscribeTo(intents) { processIntent(it) }
    }

    /** Subscribes to observable until the view model is released; onNext runs for each item. */
    fun <T : Any> subscribeTo(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.subscribe(onNext).also { subscriptions.add(it) }

    fun <T : Any> Observable<T>.subscribeUntilReleased(onNext: (T) -> Unit): Disposable = subscribeTo(this, onNext)

    @JvmName("observeReceiver")
    fun <T : Any> Observable<T>.observe(onNext: (T) -> Unit): Disposable = subscribeTo(this, onNext)

    fun <T : Any> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable = subscribeTo(observable, onNext)

    fun <T : Any> bindSignal(observable: Observable<T>, onNext: (T) -> Unit): Disposable = subscribeTo(observable, onNext)

    fun <T : Any> subscribeToStream(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        subscribeTo(observable, onNext)

    /**
     * Runs source until the view model is released and hands its outcome to the callbacks that
     * block registers: the start when it is subscribed, each result, the error, the completion.
     */
    fun <T : Any> intoWeaver(source: Observable<T>, block: WeaverSubscription<T>.() -> Unit): Disposable {
        val callbacks = WeaverSubscription<T>().apply(block)
        return source
            .doOnSubscribe { callbacks.started() }
            .subscribe({ callbacks.result(it) }, { callbacks.failed(it) }, { callbacks.completed() })
            .also { subscriptions.add(it) }
    }

    fun <T : Any> intoWeaver(source: Single<T>, block: WeaverSubscription<T>.() -> Unit): Disposable =
        intoWeaver(source.toObservable(), block)

    fun <T : Any> intoWeaver(source: Maybe<T>, block: WeaverSubscription<T>.() -> Unit): Disposable =
        intoWeaver(source.toObservable(), block)

    fun intoWeaver(source: Completable, block: WeaverSubscription<Unit>.() -> Unit): Disposable =
        intoWeaver(source.toObservable<Unit>(), block)

    @JvmName("intoWeaverObservable")
    infix fun <T : Any> Observable<T>.intoWeaver(block: WeaverSubscription<T>.() -> Unit): Disposable =
        intoWeaver(this, block)

    @JvmName("intoWeaverSingle")
    infix fun <T : Any> Single<T>.intoWeaver(block: WeaverSubscription<T>.() -> Unit): Disposable =
        intoWeaver(this, block)

    @JvmName("intoWeaverMaybe")
    infix fun <T : Any> Maybe<T>.intoWeaver(block: WeaverSubscription<T>.() -> Unit): Disposable =
        intoWeaver(this, block)

    @JvmName("intoWeaverCompletable")
    infix fun Completable.intoWeaver(block: WeaverSubscription<Unit>.() -> Unit): Disposable =
        intoWeaver(this, block)

    // The other names of setState, withState and emitEffect.
    fun updateState(reducer: VS.() -> VS) = setState(reducer)

    fun setStateWith(reducer: VS.() -> VS) = setState(reducer)

    fun dispatchState(reducer: VS.() -> VS) = setState(reducer)

    fun applyStateUpdate(reducer: (VS) -> VS) = setState(reducer)

    fun read(block: (VS) -> Unit) = withState(block)

    fun emit(effect: SE & Any) = emitEffect(effect)

    fun dispatchEffect(effect: SE & Any) = emitEffect(effect)

    fun sendEffect(effect: SE & Any) = emitEffect(effect)

    fun emitSideEffect(effect: SE & Any) = emitEffect(effect)

    fun postEvent(effect: SE & Any) = emitEffect(effect)

    fun emitEvent(effect: SE & Any) = emitEffect(effect)

    fun dispatchEvent(effect: SE & Any) = emitEffect(effect)

    fun sendEvent(effect: SE & Any) = emitEffect(effect)

    fun dispatchAction(effect: SE & Any) = emitEffect(effect)

    fun sendAction(effect: SE & Any) = emitEffect(effect)

    fun emitResult(effect: SE & Any) = emitEffect(effect)

    fun submitAction(effect: SE & Any) = emitEffect(effect)

    fun dispatchIntent(effect: SE & Any) = emitEffect(effect)
}

/** The state of a view model as read at each call. */
class StateHolder<VS>(private val read: () -> VS) {
    fun currentState(): VS = read()

    fun current(): VS = read()
}

/**
 * The callbacks of one intoWeaver stream, registered in its block; view models name each step in
 * several ways.
 */
class WeaverSubscription<T> internal constructor() {
    private val startListeners = mutableListOf<() -> Unit>()
    private val resultListeners = mutableListOf<(T) -> Unit>()
    private val errorListeners = mutableListOf<(Throwable) -> Unit>()
    private val completeListeners = mutableListOf<() -> Unit>()

    internal fun started() = startListeners.forEach { it() }

    internal fun result(value: T) = resultListeners.forEach { it(value) }

    internal fun failed(error: Throwable) = errorListeners.forEach { it(error) }

    internal fun completed() = completeListeners.forEach { it() }

    /** Runs when the stream is subscribed, before any result. */
    fun doOnStart(block: () -> Unit) {
        startListeners += block
    }

    fun onStart(block: () -> Unit) = doOnStart(block)

    fun doOnSubscribe(block: () -> Unit) = doOnStart(block)

    fun onLoading(block: () -> Unit) = doOnStart(block)

    /** The loading step, as the view models that declare it before their results use it (a loading mark). */
    fun doOnComplete2(block: () -> Unit) = doOnStart(block)

    /** Runs for each result. */
    fun doOnResult(block: (T) -> Unit) {
        resultListeners += block
    }

    fun doOnSuccess(block: (T) -> Unit) = doOnResult(block)

    fun onSuccess(block: (T) -> Unit) = doOnResult(block)

    fun onResult(block: (T) -> Unit) = doOnResult(block)

    fun onNext(block: (T) -> Unit) = doOnResult(block)

    /** Runs when the stream fails; doOnState hears the failure too. */
    fun doOnError(block: (Throwable) -> Unit) {
        errorListeners += block
    }

    fun onError(block: (Throwable) -> Unit) = doOnError(block)

    fun onFailure(block: (Throwable) -> Unit) = doOnError(block)

    fun doOnState(block: (Throwable) -> Unit) = doOnError(block)

    /** Runs when the stream completes. */
    fun doOnComplete(block: () -> Unit) {
        completeListeners += block
    }

    fun onComplete(block: () -> Unit) = doOnComplete(block)
}
