package unnamed

import android.view.View

/**
 * Returns a stream that emits when this view's layout changes.
 */
fun View.layoutChanges(): io.reactivex.Observable<Unit> {
    // Each call wraps this view in a new observable.
    return ViewLayoutChangeObservable(this)
}
