/*
 * Turns matching list page events into fetch signals: each event equal to signalEvent, seen while
 * pagingPolicy is active, pushes a ListFetchTypeDescriptor carrying fetchType to the subject that
 * asObservable exposes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PagedListEventSource(listPageEventObservable: EventSource<ListPageEvent,>,pagingPolicy:Activatable,signalEvent: ListPageEvent,fetchType:Int): EventSource<Countable2> {
  private val subject:PublishSubject<Countable2>
  init {
    // A PublishSubject replays nothing, so signals raised before anyone subscribes are lost.
    subject = PublishSubject.create<Countable2>()
    val signalEvents = listPageEventObservable.asObservable().filter(
    {event -> event == signalEvent })
    val disposables = CompositeDisposable()
    disposables.add(
      signalEvents.doOnComplete({disposables.dispose()}).subscribe(
        {
        if(pagingPolicy.isActive==true)
          subject.onNext(ListFetchTypeDescriptor(fetchType))
      })
    )
    subject.completeWhen(listPageEventObservable)
  }

  override fun asObservable(): io.reactivex.Observable<Countable2> {
    return subject
  }
}
