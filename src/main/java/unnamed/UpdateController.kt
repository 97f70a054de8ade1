package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import unnamed.Disposable

/**
 * Controls a [LiveEventMetadataLoader] feeding the resulting events and manages its lifecycle,
 * reloading it on every tick of the update emitter.
 */
class UpdateController(
    private val eventLoader: LiveEventMetadataLoader,
    private val updateEmitter: RefreshTimer
) {

    /**
     * Holds the tick subscriptions. They are cleared only in release(), not on dispose.
     */
    private val disposables = CompositeDisposable()

    /**
     * Calls load() despite its name. It runs on subscribe and on every tick.
     */
    private fun stopEventLoader() {
        eventLoader.load()
    }

    private fun onSubscribe(disposable: Disposable) {
        // Loads once right away, then reloads on each tick.
        stopEventLoader()
        subscribeToUpdates()
    }

    private fun onNextEvent(event: LoaderEvent) {
        if (event is LoaderEvent.Loaded) {
            // Only Loaded events carry an interval, and the emitter's tick rate follows it.
            updateEmitter.updateInterval(event.value.interval)
        }
    }

    /**
     * Stops the emitter when the event stream is disposed.
     */
    private fun onDispose() {
        updateEmitter.unsubscribe()
    }

    /**
     * Each subscription to getEventObservable adds another tick subscription.
     */
    private fun subscribeToUpdates() {
        val updateSubscription = updateEmitter
            .getTicks()
            .doOnNext { tick: Long -> onTick(tick) }
            .subscribe()
        disposables.add(updateSubscription)
    }

    private fun onTick(tick: Long) {
        stopEventLoader()
    }

    /**
     * @return [Observable] of the loader's events; subscribing starts loading and updates,
     *     disposing unsubscribes the update emitter
     */
    fun getEventObservable(): Observable<LoaderEvent> {
        return eventLoader.observable()
            .doOnSubscribe { disposable: Disposable -> onSubscribe(disposable) }
            .doOnNext { event: LoaderEvent -> onNextEvent(event) }
            .doOnDispose { onDispose() }
    }

    fun release() {
        eventLoader.release()
        // Clearing disposables drops every tick subscription added by subscribeToUpdates.
        disposables.clear()
    }

    fun startUpdates() {
        updateEmitter.restartInterval()
    }

    fun pauseUpdates() {
        updateEmitter.pause()
    }
}
