/*
 * Holds whether the destination list is editable as a BehaviorSubject, seeded from the current
 * items and then driven by setEditable.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ListSelectionState2(private val itemCollectionProvider: TimelineItemAdapter2) {
    private fun getEditableSubject() =
        multiSelectSubject

    /**
     * Counts pinned channel destinations, and two or more start it enabled; for example, 3 items
     * with 2 pinned gives true. Every item must be a ListDestination, or the cast throws.
     */
    private val multiSelectSubject by lazy {
       BehaviorSubject.of(firstDestincationCollection.size.let {
           var sum = 0
           for(i in 0 until it) {
               val destination = itemCollectionProvider.getItem(i) as ListDestination
               if((destination as? ListDestination.ChannelDestination)?.isPinned == true) sum++
           }

           sum
        } >= 2)
    }

    /**
     * Reading the value forces the lazy seed during construction.
     */
    val isInitiallyEnabled: Boolean = getEditableSubject().value!!

    private val firstDestincationCollection
	    get() = itemCollectionProvider.itemCollection

    val observable: Observable<Boolean> by lazy { getEditableSubject() }

    fun setEditable(editable: Boolean) {
        getEditableSubject().onNext(editable)
    }
}
