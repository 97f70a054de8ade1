/*
 * Passes side effects through a buffering relay. Values given to sideEffectConsumer are wrapped
 * and pushed into the relay. Subscribers to sideEffects get them back on the config's delivery
 * scheduler, and each item and lifecycle event is reported to the config's store on the way.
 */
package unnamed

import io.reactivex.Observable

/**
 * Provides a side effect source for composition that is also lifecycle aware.
 */
internal class ScopedRelay<SE : Any>(config: MviConfig<*, *, SE>) : SideEffectSource<SE> {
    private val store = config.store
    private val relay: BufferingSubject<Any> = BufferingSubject.create()

    override val sideEffects: Observable<SE>
        get() = states

    override val sideEffectConsumer: (SE) -> Unit = { relay.onNext(EffectWrapper.wrap(it)) }

    /**
     * sideEffects reads this only through its getter, so it is already set whenever a caller reads
     * sideEffects after construction.
     */
    @Suppress("UNCHECKED_CAST")
    private val states: Observable<SE> =
        relay
            .wireEvents()
            .map { EffectWrapper.wrap(it) as SE }
            .observeOn(config.deliveryScheduler)

    /**
     * These hooks are attached per subscription, so each subscriber to sideEffects triggers its
     * own subscribe, item and dispose calls on the store.
     */
    private fun Observable<Any>.wireEvents() : Observable<Any> {
        return this
            .doOnNext { store.onSideEffect(EffectWrapper.wrap(it)) }
            .doOnError { throwable -> store.onSideEffectError(throwable) }
            .doOnSubscribe { store.onSideEffectSubscribe() }
            .doOnComplete { store.onSideEffectComplete() }
            .doOnTerminate { store.onSideEffectTerminate() }
            .doOnDispose { store.onSideEffectDispose() }
    }
}
