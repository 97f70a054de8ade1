/*
 * Exposes a view's attach events as an RxJava Observable.
 */
package unnamed

import android.view.View

fun View.attachEvents(): io.reactivex.Observable<ViewAttachEvent> {
    return ViewAttachObservable(this)
}
