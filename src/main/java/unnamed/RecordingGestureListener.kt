/*
 * Gesture listener that flips a recording flag on each single tap. The flag lives in a
 * BehaviorSubject that starts false. reset() clears both the flag and the view holder. Other
 * gestures do nothing.
 */
package unnamed

import android.view.MotionEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class RecordingGestureListener(private val viewHolder: ViewHolder) : TweetGestureListener {
    private val recordingSubject = BehaviorSubject.createDefault(false)

    private val isRecording
        get() = recordingSubject.value!!

    companion object {
        private val isNotRecording: (Boolean) -> Boolean = { !it }
    }

    override fun reset() {
        viewHolder.reset()
        recordingSubject.onNext(false)
    }

    override fun onTouchEvent(e: MotionEvent) {}
    override fun onLongPress(event: MotionEvent?) {}
    override fun onCancel() {}

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        // isRecording now reads the flipped value, so the overlay is reshown only when recording
        // has just turned on.
        recordingSubject.onNext(!isRecording)
        if (isRecording) {
            viewHolder.hideOverlay()
            viewHolder.showOverlay()
        }
        return true
    }

    override fun observeRecording(): Observable<Boolean> {
        // Initial false values are dropped until the first true, then only changes pass. For
        // example, false, true, true, false emits true, false.
        return recordingSubject.skipWhile(isNotRecording).distinctUntilChanged()
    }

    override fun observeActive(): Observable<Boolean> {
        return observeRecording()
    }
}
