package unnamed

import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the current space id and emits a [Consumable] with the new id whenever it changes.
 */
class SpaceIdStore {
    private val currentSpaceId = BehaviorValue.empty<String>()
    private val spaceIdChanges: BehaviorSubject<Consumable<String>> =
        BehaviorSubject.create()

    init {
        // Seeds a starting value so the comparison in updateSpaceId always has a value to compare
        // against.
        currentSpaceId.setValue("")
    }

    fun getSpaceIdChanges(): io.reactivex.Observable<Consumable<String>> = spaceIdChanges

    fun updateSpaceId(spaceId: String) {
        // Repeated ids are dropped, so subscribers see only real changes, each in a new
        // Consumable.
        if (spaceId != currentSpaceId.value) {
            currentSpaceId.setValue(spaceId)
            spaceIdChanges.onNext(Consumable(spaceId))
        }
    }
}
