package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject
import tv.periscope.android.api.ApiManager
import tv.periscope.android.api.ThumbnailPlaylistResponse
import tv.periscope.android.event.ApiEvent

/**
 * Loader class that wraps communication via `apiManager` to load a replay thumbnail playlist and return the result
 * in a RxJava Observable wrapper.
 */
open class ReplayThumbnailPlaylistLoader(private val apiManager: ApiManager) {
    /**
     * Keyed by the request ID that apiManager returns; an entry is removed once a completion event
     * finds it.
     */
    private val pendingRequests: MutableMap<String, PublishSubject<ThumbnailPlaylistResponse>> = HashMap()

    /**
     * Requests the replay thumbnail playlist for the specified `broadcastId`, returning
     * a RxJava `Observable` that will either emit the result of the call or end in error.
     *
     * @param broadcastId Broadcast ID for the broadcast to load thumbnail playlist for.
     * @return Observable that emits the thumbnail playlist result if successful.
     */
    fun loadThumbnailPlaylist(broadcastId: String): Observable<ThumbnailPlaylistResponse> {
        // A fresh subject per call, so two loads for one broadcast are tracked separately.
        val subject: PublishSubject<ThumbnailPlaylistResponse> = PublishSubject.create()
        val requestId: String = apiManager.replayThumbnailPlaylist(broadcastId)
        pendingRequests[requestId] = subject
        return subject
    }

    /**
     * Event bus handler that delivers a replay thumbnail playlist result to the pending request it belongs to.
     *
     * @param apiEvent Event carrying the replay thumbnail playlist load result.
     */
    fun onEventMainThread(apiEvent: ApiEvent) {
        if (apiEvent.type == ApiEvent.Type.OnReplayThumbnailPlaylistComplete) {
            // Completion events with no pending entry are ignored.
            val subject = pendingRequests[apiEvent.requestId]
            if (subject == null) {
                return
            }
            if (apiEvent.isSuccess()) {
                // Success emits one value but never calls onComplete.
                subject.onNext(apiEvent.data as ThumbnailPlaylistResponse)
            } else {
                // A failed event with a null error emits nothing, yet the entry is still removed
                // below.
                apiEvent.exception?.let { subject.onError(it) }
            }
            pendingRequests.remove(apiEvent.requestId)
        }
    }

}
