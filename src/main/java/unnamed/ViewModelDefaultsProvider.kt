/*
 * Supplies a default count of four and a new event subject on each call.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

interface ViewModelDefaultsProvider {

    fun defaultCount(): Int = 4

    fun createEventSubject(): PublishSubject<ViewModelEvent> = PublishSubject.create()
}
