/*
 * Exposes this view's clicks as an RxJava Observable of Unit.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
