/*
 * Returns a LayoutChangeObservable over this view as an Observable.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

internal fun View.layoutChangeEvents(): Observable<ViewLayoutChangeEvent> = LayoutChangeObservable(this)
