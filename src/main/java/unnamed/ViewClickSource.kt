/*
 * Declares observables of a view's clicks, long clicks and throttled clicks. ViewClickDefaults
 * throttles through the given source with a fixed 500 ms window.
 */
package unnamed

import android.view.View

/**
 * Interface that provides subscription to view clicks.
 */
interface ViewClickSource {
    fun observeViewThrottled(view: View, windowDurationMillis: Int): io.reactivex.Observable<View>
    fun observeViewClicks(view: View): io.reactivex.Observable<View>
    fun observeViewLongClicks(view: View): io.reactivex.Observable<View>

    object ViewClickDefaults {
        @JvmStatic
        fun observeViewWithDefaultDelay(source: ViewClickSource, view: View): io.reactivex.Observable<View> =
            source.observeViewThrottled(view, 500)
    }
}
