/*
 * Sends a notify-followers-of-guest request for a broadcast at a timecode and reports each success
 * as a ConstantFunction on a shared subject. The session cookie is taken from the title of the
 * ScreenController. The request's subscription is held in a CompositeDisposable owned by the
 * repository.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.PublishSubject
import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.NotifyFollowersOfGuestRequest
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl

class NotifyFollowersRepository(
    private val apiService: AuthedApiService,
    private val sessionCache: ScreenController
) : BroadcastTimecodeSource {
    private val disposables = CompositeDisposable()
    /**
     * A single subject per repository instance, returned by every call to observeSyncEvents, so it
     * is not tied to any one request.
     */
    private val guestNotifySubject = PublishSubject.create<ConstantFunction>()

    /**
     * Builds and subscribes the request right away; a0 gets the io scheduler, O gets the
     * main-thread scheduler, and Y's callbacks either emit on the subject or log the error under
     * TAG.
     */
    override fun observeSyncEvents(broadcastId: String, timecode: Int): Observable<ConstantFunction> {
        val request = NotifyFollowersOfGuestRequest()
        request.cookie = sessionCache.title
        request.broadcastId = broadcastId
        request.timecode = timecode

        disposables.add(
            apiService.notifyFollowersOfGuest(request, IdempotenceHeaderMapImpl.create())
                .a0(Schedulers.io())
                .O(AndroidSchedulers.mainThread())
                .Y(
                    { response ->
                        guestNotifySubject.onNext(ConstantFunction)
                    }, { error ->
                        ErrorLogger.log(TAG, error.message, IllegalArgumentException())
                    })
        )

        // Returns before the request finishes; the result arrives on the subject later or not at
        // all if the call fails.
        return guestNotifySubject
    }

    companion object {
        private val TAG = NotifyFollowersRepository::class.java.simpleName
    }
}
