package unnamed

import io.reactivex.subjects.PublishSubject

class MenuEventSubject : EventSource<MenuEventSubject.MenuEvent>, ValueSink<MenuEventSubject.MenuEvent> {

    /**
     * Anything passed to accept is re-emitted to observers of observe().
     */
    private val subject = PublishSubject.create<MenuEvent>()

    override fun accept(t: MenuEvent) {
        subject.onNext(t)
    }

    /** The name that the menu handlers send an event by: [accept]. */
    fun post(event: MenuEvent) = accept(event)

    override fun observe(): io.reactivex.Observable<MenuEvent> = subject

    enum class MenuEvent {
        SAVE, REORDER, DONE, CANCEL
    }
}
