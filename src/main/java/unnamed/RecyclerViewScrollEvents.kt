package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Creates an observable of scroll events on the receiver recycler view.
 */
fun RecyclerView.scrollEvents(): io.reactivex.Observable<ScrollEvent3> {
    // Nothing is registered here. The view is wrapped in a ScrollObservable and returned.
    return ScrollObservable(this)
}
