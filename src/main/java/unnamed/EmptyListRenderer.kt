/*
 * No-op list renderer: render ignores items, renderedItems completes without emitting, and each
 * instance keeps one fixed event source id.
 */
package unnamed

internal class EmptyListRenderer<T : ListItem> : ListRenderer<T> {
    private val eventSourceId = EventSourceId.create()

    override fun provideRenderer() = eventSourceId

    override fun render(item: T) {}

    override fun renderedItems(): io.reactivex.Observable<Notification2<T>> = io.reactivex.Observable.empty()
}
