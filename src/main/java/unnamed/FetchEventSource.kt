package unnamed

/**
 * A timeline's fetch events, as its list controller listens to them: when a fetch of a type
 * starts and when it completes.
 */
interface FetchEventSource : EventSource<FetchResult2> {

    fun addFetchStartedListener(listener: Callback4<FetchResult2.Started>) {
        observe().ofType(FetchResult2.Started::class.java).subscribe { listener.call(it) }
    }

    fun addFetchCompleteListener(listener: Callback4<FetchResult2.Complete>) {
        observe().ofType(FetchResult2.Complete::class.java).subscribe { listener.call(it) }
    }
}
