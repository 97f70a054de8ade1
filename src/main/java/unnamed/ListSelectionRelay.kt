/*
 * Turns each selected business list item into an ItemSelected action on an observable stream.
 */
package unnamed

import com.twitter.business.model.listselection.BusinessListSelectionData

import io.reactivex.Observable

internal class ListSelectionRelay {

    private val actionSubject = EventEmitter.create<ListSelectionAction>()

    fun observeActions(): Observable<ListSelectionAction> {
        // Consecutive actions that are equal by equals collapse into one emission.
        return actionSubject.toObservable().distinctUntilChanged()
    }

    fun emitSelection(originalItem: BusinessListSelectionData) {
        actionSubject.onNext(ListSelectionAction.ItemSelected(originalItem))
    }
}
