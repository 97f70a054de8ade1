/*
 * Turns a RecyclerView's scroll callbacks into a stream of events tagged with this source's id. A
 * listener added at construction pushes scroll-state changes and scroll offsets into one subject,
 * so subscribers receive only the events that occur after they subscribe.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RecyclerScrollObservable(view: RecyclerView) : ClickEventSource(view){
    private val scrollSubject = PublishSubject.create<GenericScrollEvent>()

    init {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                scrollSubject.onNext(ScrollStateChangeEvent(scrollState))
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollSubject.onNext(ScrollEvent(dx, dy))
            }
        })
    }

    /**
     * Both event types are wrapped with the same id, so consumers must tell them apart by the
     * event type.
     */
    override fun observeEvents(): Observable<Notification2<BaseAdapter2>> =
            scrollSubject.map { event -> Notification2(event, id) }
}
