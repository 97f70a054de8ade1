/*
 * Adds RxJava helpers that subscribe to a stream straight away, tie the end of that subscription
 * to the first value, to the stream's own completion or to another source's completion, and then
 * return the receiver rather than the subscription. Other helpers cache a source while subscribing
 * to it immediately, convert a stream into a Single with a default, or pipe values into a Subject.
 */
@file:JvmName("RxExtensionsKt")

package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.subjects.Subject

/**
 * Nothing waits or runs until the returned Completable is subscribed; then the timer elapses on
 * the scheduler and only after that does this action run.
 */
fun Action.delayedAction(delay: Long, unit: TimeUnit, scheduler: Scheduler): Completable {
    return Completable.timer(delay, unit, scheduler).andThen(Completable.fromAction(this))
}

fun <T> Single<T>.subscribeSuccess(onSuccess: Callback<T>): Single<T> {
    val disposable = CompositeDisposable()
    disposable.add(this.subscribe(Consumer { newValue ->
        onSuccess.call(newValue)
        disposable.dispose()
    }))
    return this
}

/**
 * Disposes the holder from inside the consumer, right after the callback receives the first value.
 */
fun <T> Observable<T>.subscribeNext(onNext: Callback<T>): Observable<T> {
    val disposable = CompositeDisposable()
    disposable.add(this.subscribe(Consumer { newValue ->
        onNext.call(newValue)
        disposable.dispose()
    }))
    return this
}

/**
 * Every value reaches the callback. The holder is disposed only when this Observable completes,
 * through the completion action placed ahead of subscribe.
 */
fun <T> Observable<T>.subscribeWithCompletion(onNext: Callback<T>): Observable<T> {
    val disposable = CompositeDisposable()
    disposable.add(this.doOnComplete(OnCompleteAction(disposable)).subscribe(Consumer { newValue ->
        onNext.call(newValue)
    }))
    return this
}

fun <T> Observable<T>.subscribeFunction(onNext: (T) -> Unit): Observable<T> {
    val disposable = CompositeDisposable()
    disposable.add(this.doOnComplete(OnCompleteAction(disposable)).subscribe(onNext::invoke))
    return this
}

/**
 * Here the holder is disposed when the other source completes, not this one. The completion watch
 * is registered before this stream is subscribed.
 */
fun <T> Observable<T>.subscribeUntilCompletable(onNext: Callback<T>, completable: CompletionSource): Observable<T> {
    val disposable = CompositeDisposable()
    completable.observeComplete().subscribe(OnCompleteAction(disposable))
    disposable.add(this.subscribe(Consumer { newValue ->
        onNext.call(newValue)
    }))
    return this
}

/**
 * takeUntil reacts to any item, so the emitted constant serves only as a marker. The Completable's
 * completion becomes one item plus completion of the trigger, and setDisposable links the
 * trigger's disposal to the Completable subscription.
 */
fun <T> Observable<T>.takeUntilCompletable(completable: Completable): Observable<T> {
    return this.takeUntil(Observable.create<Any> { emitter ->
        emitter.setDisposable(completable.subscribe {
            emitter.onNext(ConstantFunction.INSTANCE)
            emitter.onComplete()
        })
    })
}

/**
 * cache() runs upstream at most once and replays the outcome. The extra subscriber starts that run
 * now instead of waiting for the caller's first subscription.
 */
fun Completable.cacheCompletable(): Completable = cache().apply {
    subscribeWith(CacheCompletableObserver())
}

fun <T> Maybe<T>.cacheSingleSubject(): Maybe<T> {
    val subject: Maybe<T> = ObjectUtils.cast<Maybe<T>>(this.cache()).apply {
        subscribeWith(EventObserver())
    }
    return subject
}

fun <T> Single<T>.cacheSingle(): Single<T> {
    val cached: Single<T> = ObjectUtils.cast<Single<T>>(this.cache()).apply {
        subscribeWith(LoggingSubscriber())
    }
    return cached
}

/**
 * Takes the first optional item. An empty source yields an absent optional instead of an error.
 */
fun <T> Observable<NullableOptional<T>>.singleOptional(): Single<NullableOptional<T>> {
    return this.take(1)
        .single(NullableOptional.absent())
}

/**
 * Example: a source emitting 3 then 5 gives 3, and an empty source gives defaultValue.
 */
fun <T> Observable<T>.singleWithDefault(defaultValue: T): Single<T> {
    return this.take(1)
        .single(defaultValue)
}

fun Disposable.autoDispose(completable: CompletionSource) {
    completable.observeComplete().subscribe { this.dispose() }
}

/**
 * Only completion of the Completable completes the subject and disposes the holder.
 */
fun <T> Subject<T>.completeWhen(completable: Completable): Subject<T> {
    val disposable = CompositeDisposable()
    disposable.add(completable.subscribe {
        this.onComplete()
        disposable.dispose()
    })
    return this
}

fun <T> Subject<T>.completeWhen(completable: CompletionSource): Subject<T> {
    return completeWhen(completable.observeComplete())
}

fun Subject<*>.completeWhen(eventObservable: EventSource<*>) {
    completeWhen(eventObservable.toObservable())
}

/**
 * Items are ignored. When the Observable completes, the subject completes and the holder is
 * disposed.
 */
fun Subject<*>.completeWhen(observable: Observable<*>) {
    val disposable = CompositeDisposable()
    disposable.add(observable
        .doOnComplete {
            this.onComplete()
            disposable.dispose()
        }
        .subscribe())
}

fun <T : Any> Observer<T>.toObserver() = object : ForwardingObserver<T>() {
    override fun onNext(t: T) {
        this@toObserver.onNext(t)
    }

    override fun onError(e: Throwable) {
        this@toObserver.onError(e)
    }

    override fun onComplete() {
        this@toObserver.onComplete()
    }
}

/**
 * Takes the first item emission to execute the consumer, then returns a composition of the
 * item emission followed by the rest of the emissions after it.
 */
fun <T> Observable<T>.takeFirstThenSkip(consumer: Consumer<in T>): Observable<T> {
    // Subscribes to the source once and shares it: the first item, then the rest after it.
    return this.publish { shared -> shared.take(1).doOnNext(consumer).concatWith(shared) }
}

/**
 * Pushes each item into this subject. The subject completes only when forwardCompletion is true,
 * while the holder is disposed on completion in either case; the two doOnComplete steps run in
 * order, so completion precedes disposal.
 */
fun <T : Any> Subject<T>.forward(observable: Observable<T>, forwardCompletion: Boolean = false): Subject<T> {
    val disposable = CompositeDisposable()
    disposable.add(observable
        .doOnComplete {
            if (forwardCompletion) {
                this.onComplete()
            }
        }
        .doOnComplete(OnCompleteAction(disposable))
        .subscribe { this.onNext(it) })
    return this
}

/**
 * A success value goes to the subject, followed by completion when requested. An empty Maybe sends
 * nothing.
 */
fun <T : Any> Maybe<T>.bindSingle(subject: Subject<T>, forwardCompletion: Boolean = false): Maybe<T> {
    this.subscribe {
        subject.onNext(it)
        if (forwardCompletion) {
            subject.onComplete()
        }
    }
    return this
}

fun <T : Any> Observable<T>.bindObservable(subject: Subject<T>, forwardCompletion: Boolean = false): Observable<T> {
    val disposable = CompositeDisposable()
    disposable.add(this
        .doOnComplete {
            if (forwardCompletion) {
                subject.onComplete()
            }
        }
        .doOnComplete(OnCompleteAction(disposable))
        .subscribe { subject.onNext(it) })
    return this
}

/**
 * Completion is not forwarded, so the subject stays open after this Observable completes.
 */
fun <T : Any> Observable<T>.bindTo(subject: Subject<T>): Observable<T> = bindObservable(subject)
