/*
 * Stops an Observer-based source from running off the main thread. On any other thread it ends the
 * observer with an error and returns false.
 */
package unnamed

import android.os.Looper
import io.reactivex.disposables.Disposables
import io.reactivex.Observer

fun ensureMainThread(observer: Observer<*>): Boolean {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        // Observer requires onSubscribe before onError, so an empty disposable is handed over
        // first.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        false
    } else {
        true
    }
}
