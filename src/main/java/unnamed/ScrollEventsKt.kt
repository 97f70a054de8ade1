/*
 * Exposes a NestedScrollView's scroll changes as an Observable of ViewScrollChangeEvent.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable

fun NestedScrollView.scrollChangeEvents(): Observable<ViewScrollChangeEvent> {
    return ScrollChangeObservable(this)
}
