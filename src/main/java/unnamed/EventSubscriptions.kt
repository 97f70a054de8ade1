package unnamed

interface EventSubscriptions : ValueSink<Countable2>, EventSource<FetchResult2> {

    /**
     * Delivers only FetchAborted events. The subscription sits in a local composite that is
     * disposed when the event stream completes. Nothing is returned, so the caller cannot stop it
     * any earlier.
     */
    fun subscribeToAEvents(callback: Callback4<FetchResult2.FetchAborted>) {
        val flowable = onEvent().ofType(FetchResult2.FetchAborted::class.java)
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.FetchAborted
                            callback.call(event)
                        })
        )
    }

    /**
     * Delivers only FetchComplete events, with the same completion-bound lifetime as
     * subscribeToAEvents.
     */
    fun subscribeToBEvents(callback: Callback4<FetchResult2.FetchComplete>) {
        val flowable = onEvent().ofType(FetchResult2.FetchComplete::class.java)
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.FetchComplete
                            callback.call(event)
                        })
        )
    }

    /**
     * Same as subscribeToBEvents, but hands onNext straight to subscribe with no wrapping
     * consumer.
     */
    fun subscribeToBEventsFn(onNext: Transformer3<in FetchResult2.FetchComplete, UnitValue>) {
        val flowable = onEvent().ofType(FetchResult2.FetchComplete::class.java)
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(onNext)
        )
    }

    /**
     * Delivers only FetchStarted events; the lifetime again ends only on stream completion.
     */
    fun subscribeToCEvents(callback: Callback4<FetchResult2.FetchStarted>) {
        val flowable = onEvent().ofType(FetchResult2.FetchStarted::class.java)
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(ThrowingConsumer2 {
                            val event = it as FetchResult2.FetchStarted
                            callback.call(event)
                        })
        )
    }

    /**
     * Like subscribeToCEvents, but hands onNext straight to subscribe.
     */
    fun subscribeToCEventsFn(onNext: Transformer3<in FetchResult2.FetchStarted, UnitValue>) {
        val flowable = onEvent().ofType(FetchResult2.FetchStarted::class.java)
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(
                flowable
                        .doOnComplete { compositeDisposable.dispose() }
                        .subscribe(onNext)
        )
    }

}
