/*
 * Splits sticker gesture statuses from a shared subject into two streams: clicks on text views,
 * and overlay transform events. subscribe connects the source to both output subjects, and the
 * subscription lives until releaseCompletable completes and disposes it. Callers read the streams
 * through the getters.
 */
package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OverlayTouchController(
    private val mediaCanvasTouchEventSubject: PublishSubject<StatusInfo>,
    private val releaseCompletable: CompletableAction
) {
    /**
     * Emits a typed event for each rotate, resize, move, remove or end of a transform.
     */
    private val overlayTouchEvents: PublishSubject<OverlayTouchEvent> = PublishSubject.create()
    /**
     * Emits the raw status of clicks whose view is a FleetTextView.
     */
    private val mediaCanvasStatusEvents: PublishSubject<StatusInfo> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    init {
        // Dispose subscriptions once released
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    /**
     * Each call adds another subscription, so each incoming status would be forwarded once per
     * call.
     */
    fun subscribe() {
        disposables.add(mediaCanvasTouchEventSubject.subscribe {
            when (it.getStatus()) {
                StickerGestureType.CLICKED -> {
                    // Clicks on any other view are dropped.
                    if (it.getView() is FleetTextView) mediaCanvasStatusEvents.onNext(it)
                }
                // Other gesture types fall to the else branch and are ignored.
                StickerGestureType.ROTATED -> overlayTouchEvents.onNext(OverlayTouchEvent(it.getView(), OverlayEventType.ROTATED))
                StickerGestureType.RESIZED -> overlayTouchEvents.onNext(OverlayTouchEvent(it.getView(), OverlayEventType.RESIZED))
                StickerGestureType.MOVED -> overlayTouchEvents.onNext(OverlayTouchEvent(it.getView(), OverlayEventType.MOVED))
                StickerGestureType.REMOVED -> overlayTouchEvents.onNext(OverlayTouchEvent(it.getView(), OverlayEventType.REMOVED))
                StickerGestureType.TRANSFORM_ENDED -> overlayTouchEvents.onNext(OverlayTouchEvent(it.getView(), OverlayEventType.TRANSFORM_ENDED))
                else -> { }
            }
        })
    }

    /**
     * The subject is returned typed as an Observable.
     */
    fun getMediaCanvasEvents(): Observable<StatusInfo> {
        return mediaCanvasStatusEvents
    }

    fun getOverlayTouchEvents(): Observable<OverlayTouchEvent> {
        return overlayTouchEvents
    }

    enum class OverlayEventType {
        ROTATED, RESIZED, MOVED, REMOVED, TRANSFORM_ENDED
    }

    class OverlayTouchEvent(
        private val view: View?,
        private val event: OverlayEventType
    ) {
        fun getView(): View? {
            return view
        }

        fun getEvent(): OverlayEventType {
            return event
        }

        /**
         * Two events are equal when they hold the same view by equals and the same event type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OverlayTouchEvent) return false

            if (view != other.view) return false
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            // With a null view the first step gives 0, so the result is 31*0 + event.hashCode(),
            // which is just the event's hash.
            var result = 0
            result = 31 * result + (view?.hashCode() ?: 0)
            result = 31 * result + event.hashCode()
            return result
        }

        override fun toString(): String {
            return "OverlayTouchEvent(view=$view, event=$event)"
        }
    }
}
