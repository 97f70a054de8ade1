package unnamed

import android.os.Looper

fun ensureMainThread(observer: wwq<*>): Boolean {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        // The observer gets onSubscribe before onError, as the observer contract requires.
        observer.onSubscribe(hbe.b())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        false
    } else {
        true
    }
}
