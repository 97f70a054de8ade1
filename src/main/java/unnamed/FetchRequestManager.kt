/*
 * Starts at most one load per fetch type at a time, and sends Started and Complete events to the
 * dispatcher.
 */
package unnamed

class FetchRequestManager(
    private val dataSource: SinkableObservable<Request3<*, *>, Request3<*, *>>,
    private val fetchEventDispatcher: ValueSink<FetchResult2>
) : IdSetProvider {

    private val pendingFetchTypes = LinkedHashSet<Int>()

    override fun getIds(): Set<Int> = FrozenSet.copyOf(pendingFetchTypes)

    fun requestFetch(request: FetchRequest) {
        // A type that is already pending is ignored, so a duplicate request sends no second
        // Started.
        if (pendingFetchTypes.add(request.fetchType)) {
            fetchEventDispatcher.accept(FetchResult2.Started(request.fetchType))
            val disposables = qae()
            // Dispose the subscription once the first result arrives.
            disposables.c(dataSource.load(request.request).subscribe { result ->
                pendingFetchTypes.remove(request.fetchType)
                // The type is removed from the pending set before Complete is sent, so a listener
                // may request it again.
                fetchEventDispatcher.accept(FetchResult2.Complete(request.fetchType, result))
                disposables.a()
            })
        }
    }
}
