/*
 * Turns ListViewController listener callbacks into a stream of ScrollEvent2 values, adding one
 * listener for each subscription and removing it again when that subscription is disposed.
 */
package unnamed

import io.reactivex.Observable

/**
 * An [EventSource] that emits the scroll events of a [ListViewController].
 * The scroll listener is registered while an observer is subscribed and removed
 * when the subscription is cancelled.
 */
class ListScrollEvents(listWrapper: ListViewController) : EventSource<ScrollEvent2> {
    /**
     * Observable.create runs subscribeListener once per subscriber, so two subscribers add two
     * separate listeners.
     */
    override val events: Observable<ScrollEvent2> = Observable.create { subscriber -> subscribeListener(listWrapper, subscriber) }


    private fun subscribeListener(listWrapper: ListViewController, emitter: CustomEmitter<ScrollEvent2>) {
        // Each callback emits one fixed subtype, and several are not matched by name:
        // onViewDetached gives ScrollStartEvent, onDataChanged gives ScrollFlingEvent,
        // onLayoutComplete gives ScrollEndEvent, onPositionChanged gives ScrollStopEvent, and
        // onItemSelected gives ScrollStateChanged.
        val listener = object : ListViewController.ScrollListener {
            override fun onScrollStateChanged(scrollState: Int) {
                emitter.onNext(
                    ScrollEvent2.ScrollVertically(scrollState)
                )
            }

            override fun onDrag(listWrapper: ListViewController) {
                emitter.onNext(ScrollEvent2.ScrollDragEvent)
            }

            override fun onViewDetached(listWrapper: ListViewController) {
                emitter.onNext(ScrollEvent2.ScrollStartEvent)
            }

            override fun onDataChanged(listWrapper: ListViewController) {
                emitter.onNext(ScrollEvent2.ScrollFlingEvent)
            }

            override fun onLayoutComplete(listWrapper: ListViewController) {
                emitter.onNext(ScrollEvent2.ScrollEndEvent)
            }

            override fun onPositionChanged(listWrapper: ListViewController) {
                emitter.onNext(ScrollEvent2.ScrollStopEvent)
            }

            // dx, dy, offset and arg are passed through unchanged.
            override fun onScrolled(recyclerView: ListViewController, dx: Int, dy: Int, offset: Int, arg: Boolean) {
                emitter.onNext(
                    ScrollEvent2.Scroll(dx, dy, offset, arg)
                )
            }

            override fun onItemSelected(listWrapper: ListViewController, selectedItem: Int) {
                emitter.onNext(
                    ScrollEvent2.ScrollStateChanged(selectedItem)
                )
            }

        }

        listWrapper.addListener(listener)
        // The disposable captures this exact listener instance, so disposing removes only the
        // listener this subscription added.
        emitter.setDisposable { removeScrollListener(listWrapper, listener) }
    }

    private fun removeScrollListener(list: ListViewController, scrollListener: ListViewController.ScrollListener) {
        list.removeListener(scrollListener)
    }
}
