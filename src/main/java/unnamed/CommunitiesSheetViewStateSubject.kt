/*
 * Relays bottom sheet view states through a BehaviorSubject, so each new observer first receives
 * the most recently emitted state.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CommunitiesSheetViewStateSubject {
    private val subject: BehaviorSubject<BottomSheetViewState> = BehaviorSubject.create()
    fun emit(view: BottomSheetViewState) = subject.onNext(view)
    fun observeViewState(): Observable<BottomSheetViewState> = subject
}
