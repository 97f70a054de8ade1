package unnamed

import io.reactivex.Observable

class CommunitiesSheetViewStateSubject {
    private val subject: BehaviorSubject3<BottomSheetViewState> = BehaviorSubject3.create()
    fun emit(view: BottomSheetViewState) = subject.onNext(view)
    /**
     * Returns the subject itself, so subscribers receive the states passed to emit.
     */
    fun observeViewState(): Observable<BottomSheetViewState> = subject
}
