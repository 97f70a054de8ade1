/*
 * Keeps selected ids in insertion order and emits the set through a BehaviorSubject after each add
 * or remove, starting from an empty set.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SelectedIdsHolder {
    private val selectedIds: MutableSet<Long> = LinkedHashSet()
    private val selectedIdsView: Set<Long> = selectedIds
    private val selectedIdsSubject: BehaviorSubject<Set<Long>> = BehaviorSubject.createDefault<Set<Long>>(emptySet())
    private val selectedIdsObservable: Observable<Set<Long>> = selectedIdsSubject

    fun addId(id: Long) {
        selectedIds.add(id)
        // Emits on every call, even when the id was already present.
        selectedIdsSubject.onNext(selectedIds)
    }

    fun removeId(id: Long) {
        selectedIds.remove(id)
        selectedIdsSubject.onNext(selectedIds)
    }

    val ids: Set<Long>
        get() = selectedIdsView

    val idsObservable: Observable<Set<Long>> get() = selectedIdsObservable
}
