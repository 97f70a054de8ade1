/*
 * Measures how long a view stays focused by pairing focus and unfocus events from the view
 * lifecycle. A focus records the current clock time, and the next unfocus emits a TimedFocusEvent
 * spanning that time to now, then clears the stored start. Both subscriptions are held together
 * and disposed when the release completable completes. Consumers read the spans through
 * getUnfocusEvents.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject

class FocusDurationTracker(private val viewLifecycle: ViewLifecycle, private val releaseCompletable: ReleaseCompletable) {
    private val publishSubject: PublishSubject<Any?>
    private var focusTimeMillis: Long
    
    init {
        focusTimeMillis = 0L
        publishSubject = PublishSubject.create<Any?>()
        val compositeDisposable = CompositeDisposable()
        viewLifecycle.observeFocus().subscribe(this::onFocus).addTo(compositeDisposable)
        viewLifecycle.observeUnfocus().subscribe(this::onUnfocus).addTo(compositeDisposable)
        val disposable = compositeDisposable
        // Lifecycle subscriptions stay active until release completes, after which no further
        // focus spans are produced.
        releaseCompletable.onCompleteRun { disposable.dispose() }
    }

    private fun onFocus(noValue: NoValue) {
        focusTimeMillis = Clock.now()
    }

    private fun onUnfocus(noValue: NoValue) {
        val now = Clock.now()
        val focusTime = focusTimeMillis
        // A focus time of 0 means no focus event was seen since the last unfocus
        if (focusTime in 1L..now) {
            publishSubject.onNext(TimedFocusEvent(focusTime, now))
        } else {
            ErrorReporter.report(Throwable("Focus timestamp $focusTimeMillis did not occur before the unfocus timestamp $now."))
        }
        // Clearing the start means a second unfocus without a new focus is reported as an error
        // rather than emitting a repeated span.
        focusTimeMillis = 0L
    }

    /**
     * The subject is typed Any?, so only TimedFocusEvent values pass this filter.
     */
    fun getUnfocusEvents(): Observable<TimedFocusEvent> = publishSubject.ofType<TimedFocusEvent>(TimedFocusEvent::class.java)

    companion object
}
