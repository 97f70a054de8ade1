/*
 * Receives notifications and values for one item type, and provides an EventSourceId.
 */
package unnamed

interface ListRenderer<T : ListItemData> : Receiver<Notification2<T>>, ValueSink<T> {

    fun provideRenderer(): EventSourceId
}
