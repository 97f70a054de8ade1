/*
 * Exposes a view's global layout passes as an observable of Unit.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

fun View.globalLayouts(): Observable<Unit> {
    return ViewGlobalLayoutObservable(this)
}
