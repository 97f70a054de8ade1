package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Helpers for observing when a [RecyclerView] is scrolled near the end of its list.
 */
object EndOfListObserver {

    private fun subscribeEndOfList(recyclerView: RecyclerView, emitter: CustomEmitter) {
        // Without a GridLayoutManager no listener is added, so the observable never emits.
        val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager
            ?: return
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The threshold is 5: emits whenever getItemCount() exceeds findLastVisibleItemPosition() by less than 5.
                val last =
                    gridLayoutManager.getItemCount() - gridLayoutManager.findLastVisibleItemPosition() < 5
                if (last) {
                    emitter.onNext(gridLayoutManager.getItemCount())
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
        // Disposing the subscription removes the listener, so later scrolls stop emitting into a
        // disposed emitter.
        emitter.setDisposable {
            removeScrollListener(recyclerView, listener)
        }
    }

    private fun removeScrollListener(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener) {
        recyclerView.removeOnScrollListener(listener)
    }

    /**
     * Abbreviates strings longer than 10 chars to their first 6 and last 4 chars
     */
    fun String?.abbreviate(): String? {
        var str: String? = this
        // Null becomes an empty string, so this never returns null despite the nullable type.
        if (str == null) {
            str = ""
        } else if (str.length > 10) {
            // For example, "abcdefghijkl" (12 chars) becomes "abcdef...ijkl".
            str = str.take(6) + "..." + str.takeLast(4)
        }
        return str
    }

    /**
     * Emits the item count whenever the Recycler View is scrolled to within 5 items of its end
     */
    fun RecyclerView.observeEndOfList(): Observable<Int> {
        // onScrolled fires on every scroll step, so distinctUntilChanged drops repeats of the same
        // value.
        return Observable.create<Int> { emitter: CustomEmitter ->
            subscribeEndOfList(
                this,
                emitter
            )
        }.distinctUntilChanged()
    }
}
