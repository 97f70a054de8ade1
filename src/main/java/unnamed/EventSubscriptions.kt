package unnamed

import io.reactivex.disposables.CompositeDisposable

interface EventSubscriptions : ValueSink<Countable2>, EventSource<FetchResult2> {

    /**
     * Delivers only Aborted events. The subscription sits in a local composite that is
     * disposed when the event stream completes. Nothing is returned, so the caller cannot stop it
     * any earlier.
     */
    fun subscribeToAEvents(callback: Callback4<FetchResult2.Aborted>) {
        val flowable = onEvent().ofType(FetchResult2.Aborted::class.java)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.Aborted
                            callback.call(event)
                        })
        )
    }

    /**
     * Delivers only Complete events, with the same completion-bound lifetime as
     * subscribeToAEvents.
     */
    fun subscribeToBEvents(callback: Callback4<FetchResult2.Complete>) {
        val flowable = onEvent().ofType(FetchResult2.Complete::class.java)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.Complete
                            callback.call(event)
                        })
        )
    }

    /**
     * Same as subscribeToBEvents, but calls onNext with each event.
     */
    fun subscribeToBEventsFn(onNext: Transformer3<in FetchResult2.Complete, UnitValue>) {
        val flowable = onEvent().ofType(FetchResult2.Complete::class.java)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe { onNext.invoke(it) }
        )
    }

    /**
     * Delivers only Started events; the lifetime again ends only on stream completion.
     */
    fun subscribeToCEvents(callback: Callback4<FetchResult2.Started>) {
        val flowable = onEvent().ofType(FetchResult2.Started::class.java)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.Started
                            callback.call(event)
                        })
        )
    }

    /**
     * Like subscribeToCEvents, but calls onNext with each event.
     */
    fun subscribeToCEventsFn(onNext: Transformer3<in FetchResult2.Started, UnitValue>) {
        val flowable = onEvent().ofType(FetchResult2.Started::class.java)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe { onNext.invoke(it) }
        )
    }

}
