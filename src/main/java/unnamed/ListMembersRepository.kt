/*
 * Fetches recommended list members from the network and keeps them in a set that is shared across
 * requests. fetchListMembers returns the cached set for any non-Older request when it is
 * non-empty. Otherwise it logs the request kind and runs the network call, and each response goes
 * to fetchMembersSync on the io scheduler. That method replaces the cache on Initial, adds to it
 * on Older, and returns the users with the next cursor on the main scheduler. fetchMembersSync,
 * fetchListMembers and removeUser all touch the set under the instance lock.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.Scheduler
import unnamed.MembersRequestType.Initial
import unnamed.MembersRequestType.Older

class ListMembersRepository(
    private val networkDataSource: LoadFeedHandler,
    private val currentUser: UserIdentifier,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {
    /**
     * Stays null until an Initial response carries users, and Older pages are ignored while it is
     * null. Because it is a set, users that equal cached ones are not added twice.
     */
    private var cachedUsers: MutableSet<Tweet3>? = null
    private fun fetchUsersObservable(
        result: RequestResponse<RecommendedResponse, RequestError>,
        requestType: MembersRequestType
    ): Observable<Pair<List<Tweet3>, TransferableItem?>> =
        Observable.fromCallable { fetchMembersSync(result, requestType) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    @Synchronized
    private fun fetchMembersSync(
        result: RequestResponse<RecommendedResponse, RequestError>,
        requestType: MembersRequestType
    ): Pair<List<Tweet3>, TransferableItem?> {
        // A null or empty user list leaves the cache untouched, even for Initial.
        if (!result.getValue().users.isNullOrEmpty()) {
            when (requestType) {
                is Initial ->
                    cachedUsers = result.getValue().users!!.toMutableSet()

                is Older ->
                    cachedUsers?.addAll(result.getValue().users!!)

                else -> {}
            }
        }

        // A failed response only throws when nothing is cached. Otherwise the cached users are
        // returned as if the request had succeeded.
        when (result.isSuccess) {
            true -> Unit
            else ->
                if (cachedUsers.isNullOrEmpty()) {
                    throw Throwable(RequestError.getFirstText(result.error))
                }
        }
        val users = cachedUsers?.toMutableList() ?: mutableListOf()
        // The cursor is taken from the response even when it failed and the cached users are
        // returned.
        val cursor = result.getValue().nextCursor

        return Pair(users, cursor)
    }

    private fun flatMapMembers(
        requestType: MembersRequestType,
        result: RequestResponse<RecommendedResponse, RequestError>
    ) = fetchUsersObservable(result, requestType)

    /**
     * The displayLocation "list_creation" selects the list creation events, and any other value
     * logs the suggested members events.
     */
    private fun trackRequestType(requestType: MembersRequestType, displayLocation: String) {
        when (requestType) {
            Initial ->
                if (displayLocation == "list_creation") {
                    EventLogger.log(ListCreationEvents.initialLoadEvent())
                } else {
                    EventLogger.log(SuggestedMembersEvents.initialLoadEvent())
                }
            is Older ->
                if (displayLocation == "list_creation") {
                    EventLogger.log(ListCreationEvents.olderLoadEvent())
                } else {
                    EventLogger.log(SuggestedMembersEvents.olderLoadEvent())
                }
        }.exhaustive()
    }

    @Synchronized
    fun fetchListMembers(
        listId: String,
        listName: String,
        listDescription: String,
        displayLocation: String,
        requestType: MembersRequestType
    ): Observable<Pair<List<Tweet3>, TransferableItem?>> {
        // For example, after an Initial load cached 20 users, a second Initial returns those 20
        // with a null cursor and no network call, while Older always goes to the network.
        return if (
            cachedUsers.isNullOrEmpty().not() && requestType !is Older
        ) {
            val users = cachedUsers!!.toMutableList()
            Observable.just(Pair(users, /*nextCursor*/ null))
        } else {
            trackRequestType(requestType, displayLocation)

            networkDataSource
                .execute(
                    RecommendedUsersParams(
                        currentUser,
                        listId,
                        listName,
                        listDescription,
                        displayLocation,
                        requestType
                    )
                )
                .toObservable()
                .flatMap { flatMapMembers(requestType, it) }
        }
    }

    @Synchronized
    fun removeUser(user: Tweet3) {
        // Only the cache changes, so later cached loads omit the user until an Initial response
        // with users rebuilds the set.
        cachedUsers?.remove(user)
    }
}
