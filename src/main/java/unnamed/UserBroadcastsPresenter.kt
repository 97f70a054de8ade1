/*
 * Loads a user's broadcasts page by page, keeping the cursor from each response and publishing a
 * loading flag through a BehaviorSubject. loadUser resets the cursor when the user changes. It
 * then starts a fetch only if no fetch is in flight, the id is non-empty and the stored cursor is
 * not empty. Results are mapped to Broadcast objects and passed to the Delegate, and both success
 * and error set the loading flag back to false.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject
import tv.periscope.android.api.PsBroadcast
import tv.periscope.android.api.UserBroadcastsPaginatedResponse

class UserBroadcastsPresenter(
    private val interactor: UserBroadcastsFetcher,
    private val userBroadcastsDelegate: Delegate
) : BroadcastsLoader {
    private val loadingSubject: BehaviorSubject<Boolean>
    private var userId: String? = null
    private var cursor: String? = null
    private val disposables =
        DisposableHolder()

    /**
     * Transform a collection of [PsBroadcast] to a [List] of [Broadcast] by mapping each element.
     *
     * @param psBroadcasts Broadcast elements to transform.
     * @return      List of transformed elements.
     */
    private fun mapBroadcasts(psBroadcasts: Collection<PsBroadcast>?): List<Broadcast> {
        if (psBroadcasts == null) {
            return emptyList<Broadcast>()
        } else {
            val broadcasts: MutableList<Broadcast> = ArrayList<Broadcast>(psBroadcasts.size)
            for (broadcast in psBroadcasts) {
                broadcasts.add(broadcast.create())
            }
            return broadcasts
        }
    }

    private fun onBroadcastsLoaded(
        userId: String,
        broadcastsResponse: UserBroadcastsPaginatedResponse?
    ) {
        val broadcasts: List<Broadcast> = mapBroadcasts(broadcastsResponse?.broadcasts)
        userBroadcastsDelegate.onPageLoaded(userId, broadcasts)

        if (userId == this.userId) {
            // The cursor is stored only if the reply's user is still the current one, so a late
            // reply for a previous user cannot overwrite the new user's paging position.
            cursor = broadcastsResponse!!.cursor
        }
        loadingSubject.onNext(false)
    }

    private fun onBroadcastsError(e: Throwable) {
        ErrorLogger.log(TAG, e.message, e)
        loadingSubject.onNext(false)
    }

    private fun hasNoMorePages(): Boolean {
        val cursor = this.cursor
        // A null cursor means the next fetch starts from the first page; only an empty cursor
        // marks that no more pages remain.
        return cursor != null && cursor.length == 0
    }

    override fun getLoadingState(): io.reactivex.Observable<Boolean> {
        return loadingSubject
    }

    override fun loadUser(userId: String) {
        if (userId != this.userId) {
            this.userId = userId
            cursor = null
        }
        val loading = loadingSubject.value
        if (!(loading != null && loading!!) && userId.isNotEmpty() && !hasNoMorePages()) {
            loadingSubject.onNext(true)
            val disposable =
                interactor.fetchUserBroadcasts(userId, cursor)
                    .subscribe({ broadcastsResponse -> onBroadcastsLoaded(userId, broadcastsResponse) },
                        { throwable -> onBroadcastsError(throwable) })
            disposables.replace(disposable)
        }
    }

    interface Delegate {
        fun onPageLoaded(userId: String, broadcasts: List<Broadcast>)
    }

    companion object {
        private val TAG = UserBroadcastsPresenter::class.java.simpleName
    }

    init {
        loadingSubject = BehaviorSubject.create<Boolean>()
    }
}
