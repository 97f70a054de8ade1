/*
 * Turns a SeekBar's change callbacks into an RxJava stream: each subscription installs a listener
 * that emits progress, start-tracking and stop-tracking events until it is disposed.
 */
package unnamed

import android.widget.SeekBar
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SeekBarChangeObservable(private val view: SeekBar) : ValueObservable<SeekBarChangeEvent>() {

    override fun subscribeSource(observer: Observer<in SeekBarChangeEvent>) {
        if (!ensureMainThread(observer)) {
            return
        }

        val listener = SeekBarChangeListener(view, observer)
        // A SeekBar holds one change listener, so subscribing replaces any earlier one and only
        // the latest subscriber receives events.
        view.setOnSeekBarChangeListener(listener)
        observer.onSubscribe(listener)
    }

    /**
     * Describes the bar's current progress, flagged as not coming from the user.
     */
    override fun createValue(): SeekBarProgressEvent {
        return SeekBarProgressEvent(view, view.progress, false)
    }

    private class SeekBarChangeListener(
        private val seekBar: SeekBar,
        private val observer: Observer<in SeekBarChangeEvent>
    ) : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {

        /**
         * Detaches the listener from the bar; MainThreadDisposable runs this on the main thread.
         */
        override fun onDispose() {
            seekBar.setOnSeekBarChangeListener(null)
        }

        /**
         * Every callback checks isDisposed so nothing is emitted after disposal.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!isDisposed) {
                observer.onNext(SeekBarProgressEvent(seekBar, progress, fromUser))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed) {
                observer.onNext(SeekBarStartChangeEvent(seekBar))
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed) {
                observer.onNext(SeekBarStopChangeEvent(seekBar))
            }
        }
    }
}
