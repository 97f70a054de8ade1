/*
 * Pushes navigation stack states through a publish subject, and sendScreen replaces the stack with
 * a one-screen list. Subscribers receive only the events emitted after they subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

class TipJarSendSheetController {

    private var subject: PublishSubject<NavigationStackState> = PublishSubject.create()

    fun sendScreen(screenType: TipJarScreen) {
        val items = LinkedList<TipJarScreen>()
        items.add(screenType)
        emit(NavigationStackState.UpdateStack(items))
    }

    fun getEvents(): Observable<NavigationStackState> = subject

    fun emit(event: NavigationStackState) {
        subject.onNext(event)
    }
}
