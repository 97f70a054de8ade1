/*
 * Tracks one selected choice for a checkable list: checking an item pushes it into a behavior
 * subject, and the latest pushed value is the checked one.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ChoiceSelector() : CheckableItemCallbacks<ChoiceValue> {
    private val subject: BehaviorSubject<ChoiceValue> = BehaviorSubject.create()

    val stream: Observable<ChoiceValue> = subject

    public override fun isItemChecked(item: ChoiceValue): Boolean {
        return item == subject.value
    }

    /**
     * Unchecking is ignored, so the last checked value stays selected until another item is
     * checked.
     */
    public override fun onItemCheckedChanged(itemId: ChoiceValue, checked: Boolean) {
        if (checked) {
            subject.onNext(itemId)
        }
    }
}
