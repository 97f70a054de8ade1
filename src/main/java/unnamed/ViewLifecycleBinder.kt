/*
 * Turns a stream of fragment or screen events into a ViewLifecycle. Each binder creates a
 * MutableViewLifecycle and subscribes to the stream. It maps show, focus, unfocus, hide and
 * destroy events to the matching ViewLifecycleEvent. On destroy, it completes the lifecycle and
 * disposes the subscription. The retained variant may keep the lifecycle open across non-final
 * destroys.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Dispatches view lifecycle events for each fragment event of this stream.
 */
fun EventStream<FragmentEvent>.bindLifecycle(): ViewLifecycle {
    val viewLifecycle = MutableViewLifecycle()
    val disposables = CompositeDisposable()
    // The subscription is kept in a CompositeDisposable that the handler disposes itself on
    // destroy, so the caller has nothing to unsubscribe.
    disposables.add(
        events().subscribe { event: FragmentEvent ->
            handleSessionEvent(viewLifecycle, disposables, event)
        }
    )
    return viewLifecycle
}

/**
 * Dispatches view lifecycle events for each screen event of this stream.
 * When [isRetained] is set, the lifecycle only completes on a final destroy event.
 */
fun EventStream<ScreenEvent>.bindRetained(
    isRetained: Boolean
): ViewLifecycle {
    val viewLifecycle = MutableViewLifecycle()
    val disposables = CompositeDisposable()
    disposables.add(
        events().subscribe { event: ScreenEvent ->
            handleRetainedEvent(viewLifecycle, isRetained, disposables, event)
        }
    )
    return viewLifecycle
}

private fun handleSessionEvent(
    viewLifecycle: MutableViewLifecycle,
    disposables: CompositeDisposable,
    event: FragmentEvent
) {
    if (event is FragmentShown) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_SHOW)
    } else if (event is FragmentFocused) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_FOCUS)
    } else if (event is FragmentUnfocused) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_UNFOCUS)
    } else if (event is FragmentHidden) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_HIDE)
    } else if (event is FragmentDestroyed) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_DESTROY)
        // ON_DESTROY is dispatched before complete so observers still receive it, and only then is
        // the stream subscription dropped.
        viewLifecycle.complete()
        disposables.dispose()
    }
}

private fun handleRetainedEvent(
    viewLifecycle: MutableViewLifecycle,
    isRetained: Boolean,
    disposables: CompositeDisposable,
    event: ScreenEvent
) {
    if (event is ScreenShown) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_SHOW)
    } else if (event is ScreenFocused) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_FOCUS)
    } else if (event is ScreenUnfocused) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_UNFOCUS)
    } else if (event is ScreenHidden) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_HIDE)
    } else if (event is ScreenDestroyed) {
        viewLifecycle.dispatch(ViewLifecycleEvent.ON_DESTROY)
        // If isRetained is false, any destroy ends the lifecycle. If it is true, a non-final
        // destroy only dispatches ON_DESTROY and keeps listening, so later show or focus events
        // are still delivered.
        if (!isRetained || event.isFinal()) {
            viewLifecycle.complete()
            disposables.dispose()
        }
    }
}
