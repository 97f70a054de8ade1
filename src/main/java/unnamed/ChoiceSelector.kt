package unnamed

import io.reactivex.Observable

class ChoiceSelector() : CheckableItemCallbacks<ChoiceValue> {
    private val subject: ri2<ChoiceValue> = ri2.h()

    val stream: Observable<ChoiceValue> = subject

    public override fun isItemChecked(item: ChoiceValue): Boolean {
        return item == subject.j()
    }

    /**
     * Unchecking emits nothing. Only a newly checked choice is published to stream.
     */
    public override fun onItemCheckedChanged(itemId: ChoiceValue, checked: Boolean) {
        if (checked) {
            subject.onNext(itemId)
        }
    }
}
