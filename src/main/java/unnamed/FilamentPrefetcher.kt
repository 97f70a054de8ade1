package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Initiates the prefetching process for a FilamentLoader.
 *
 * @property filamentLoader The loader whose states are mapped to LoadingState events.
 */
class FilamentPrefetcher(
    private val filamentLoader: StateSource,
    private val loadingStateRelay: IntentRelay<LoadingState>,
    lifecycle: ApplicationLifecycle
) : Component2 {
    private var prefetchStarted = false

    /**
     * With prefetch-on-init off, the first prefetch waits for the app to enter the foreground.
     */
    init {
        if (isPrefetchOnInitEnabled()) {
            prefetch()
        } else {
            val foregroundEvents = lifecycle.observeEnterForeground()
            val disposables = CompositeDisposable()
            disposables.add(
                foregroundEvents.subscribe(
                    object : ThrowingConsumer2<LifecycleEvent> {
                        override fun accept(event: LifecycleEvent) {
                            prefetch()
                            // Disposed after the first event, so later foreground entries do not
                            // prefetch again.
                            disposables.dispose()
                        }
                    }
                )
            )
        }
    }

    private fun isPrefetchEnabled(): Boolean = FeatureSwitches.getCurrent()
        .getBoolean("dynamic_feature_module_filament_prefetch_enabled", false)

    private fun isPrefetchOnInitEnabled(): Boolean = FeatureSwitches.getCurrent()
        .getBoolean("dynamic_feature_module_filament_prefetch_on_initialization", false)

    /**
     * Requests prefetch of the underlying FilamentLoader and maps states from
     * that loader to LoadingState events.
     */
    fun prefetch() {
        // This check comes before prefetchStarted, so every call while disabled emits Disabled.
        if (!isPrefetchEnabled()) {
            loadingStateRelay.accept(LoadingState.Disabled)
            return
        }

        if (prefetchStarted) return
        prefetchStarted = true

        filamentLoader.states()
            .doOnComplete {
                // Already set when the prefetch starts, so later calls do not subscribe or
                // refresh again.
                prefetchStarted = true
                loadingStateRelay.accept(LoadingState.Idle)
            }.subscribe {
                loadingStateRelay.accept(
                    when (it) {
                        StateSource.State.Idle -> LoadingState.Idle
                        is StateSource.State.Progress -> LoadingState.Loading
                        is StateSource.State.Error -> LoadingState.Error(it.throwable)
                    }
                )
            }

        // Refresh runs on the background executor. The states subscription above is made before it
        // starts.
        BackgroundExecutor.execute { filamentLoader.refresh() }.subscribe()
    }
}
