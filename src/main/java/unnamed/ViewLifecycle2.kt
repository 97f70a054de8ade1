package unnamed

import io.reactivex.Observable

/**
 * The lifecycle of a content view, as a stream of [ViewLifecycleEvent]s that completes once the view
 * is destroyed; each filtered stream gives a signal with no value. The callers name the same filtered streams in several ways: show and start, focus
 * and resume, unfocus and pause, hide and stop, destroy, end and detach.
 */
interface ViewLifecycle2 {

    /** Every event, in order, until the view is destroyed. */
    fun observeEvents(): Observable<ViewLifecycleEvent>

    /** A signal (no value) each time the view goes through [event]. */
    fun whenEvent(event: ViewLifecycleEvent): Observable<ConstantFunction> =
        observeEvents().filter { it == event }.map { ConstantFunction.INSTANCE }

    fun events() = observeEvents()
    fun stateChanges() = observeEvents()

    fun observeShow() = whenEvent(ViewLifecycleEvent.ON_SHOW)
    fun observeStart() = observeShow()
    fun onShow() = observeShow()
    fun shown() = observeShow()
    fun showEvents() = observeShow()
    fun lifecycleStarts() = observeShow()
    fun lifecycleEvents() = observeShow()
    val visibleEvents: Observable<ConstantFunction> get() = observeShow()

    fun observeFocus() = whenEvent(ViewLifecycleEvent.ON_FOCUS)
    fun observeResume() = observeFocus()
    fun onResume() = observeFocus()
    fun observePostResume() = observeFocus()
    val resumeEvents: Observable<ConstantFunction> get() = observeFocus()

    fun observeUnfocus() = whenEvent(ViewLifecycleEvent.ON_UNFOCUS)
    fun observePause() = observeUnfocus()
    fun onPause() = observeUnfocus()

    fun observeHide() = whenEvent(ViewLifecycleEvent.ON_HIDE)
    fun observeStop() = observeHide()
    fun onHide() = observeHide()
    fun hideEvents() = observeHide()
    fun lifecycleStops() = observeHide()
    fun hidden() = observeHide()
    val hiddenEvents: Observable<ConstantFunction> get() = observeHide()

    fun observeDestroy() = whenEvent(ViewLifecycleEvent.ON_DESTROY)
    fun observeEnded() = observeDestroy()
    fun shutdownEvents() = observeDestroy()
    fun detachEvents() = observeDestroy()
    fun destroyEvents() = observeDestroy()
    val destroyEvents: Observable<ConstantFunction> get() = observeDestroy()
}
